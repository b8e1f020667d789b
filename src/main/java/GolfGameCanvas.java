/*
 * Plays one hole of a side-scrolling golf game on a full-screen canvas. loadHole takes the hole
 * index from midlet.canvas, sets the layout and resets the shot state. tick then advances the game
 * one step at a time, keyPressed only sets the aim, power and pause flags that tick reads, and
 * paint draws from the same fields. Course positions are world x values that fall toward the cup
 * and are drawn at x + scroll. loadHole and loadImages must run before tick and paint; finishing
 * the hole or pausing from the soft key releases the sprites and hands the display back to
 * midlet.canvas.
 */
import com.nokia.mid.ui.FullCanvas;

import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class GolfGameCanvas
    extends FullCanvas
{

    /**
     * Keeps the midlet, through which the canvas reads the hole index and round mode, writes
     * scores and switches the display. No layout or image is loaded here, so loadHole and
     * loadImages must follow before the first tick or paint.
     */
    public GolfGameCanvas(Golf240 golf)
    {
        random = new Random();
        midlet = golf;
    }

    /**
     * Picks the layout for midlet.canvas.hole (0 to 17), then resets every shot and animation
     * field to the tee state. An index outside that range matches no case and keeps the previous
     * hole's arrays, which are null before the first load. In every case holeX equals 85 − 10 ×
     * holeYards: 218 yards gives −2095. With the ball held at screen x 60 over that cup, scroll is
     * 60 + 2095 = 2155, and paint's readout shows 218 − 215 = 3.
     */
    public final void loadHole()
    {
        switch(midlet.canvas.hole)
        {
        // terrainTypes holds one ground type per 144-px segment, with segment k spanning world x
        // −144k to −144k + 144. Type 0 is plain grass, 1 and 2 stop the ball, and 3 sends it back.
        // objectTypes and objectX are parallel: type 0 is a hole with the waiting mouse sprite, 1
        // treeImage, 2 a hole without it, and 3 carImage.
        case 0:
            holeYards = 218;
            par = 3;
            holeX = -2095;
            terrainTypes = new int[] {
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0
            };
            // The type 0 at −800 and the type 2 at −1100 are 300 px apart, which is exactly the
            // carry tick performs (30 ticks of 10 px). Every layout below keeps that 300-px gap
            // from each entry hole to the next exit hole.
            objectTypes = new int[] {
                0, 1, 2, 3
            };
            objectX = (new int[] {
                -800, -1000, -1100, -1500
            });
            break;

        case 1:
            holeYards = 445;
            par = 5;
            holeX = -4365;
            // The 2 at index 14 puts a ball-stopping hazard in the segment from −2016 to −1872. A
            // landing with ballX from −1974 to −1913 (−2016 + 41 to −2016 + 104, exclusive) stops
            // the ball there.
            terrainTypes = new int[] {
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 
                0, 0, 0, 0, 2, 0, 0, 0, 0, 0
            };
            objectTypes = new int[] {
                0, 1, 2, 1, 0, 3, 2
            };
            objectX = (new int[] {
                -800, -1000, -1100, -2600, -3200, -3300, -3500
            });
            break;

        case 2:
            holeYards = 303;
            par = 4;
            holeX = -2945;
            terrainTypes = new int[] {
                0, 0, 0, 0, 0, 0, 0, 0, 0, 2, 
                1, 0, 0, 0, 0, 0, 0, 0, 0, 0
            };
            objectTypes = new int[] {
                0, 1, 2, 0, 3, 2
            };
            objectX = (new int[] {
                -800, -1000, -1100, -2300, -2400, -2600
            });
            break;

        case 3:
            holeYards = 352;
            par = 4;
            holeX = -3435;
            terrainTypes = new int[] {
                0, 0, 0, 0, 2, 0, 0, 0, 0, 1, 
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0
            };
            objectTypes = new int[] {
                0, 1, 2, 3, 1
            };
            objectX = (new int[] {
                -800, -1000, -1100, -2000, -2800
            });
            break;

        case 4:
            holeYards = 327;
            par = 4;
            holeX = -3185;
            terrainTypes = new int[] {
                0, 0, 0, 0, 0, 0, 0, 0, 2, 1, 
                0, 1, 0, 0, 0, 0, 0, 0, 0, 0
            };
            objectTypes = new int[] {
                0, 1, 2, 0, 3, 2
            };
            objectX = (new int[] {
                -800, -1000, -1100, -2300, -2400, -2600
            });
            break;

        case 5:
            holeYards = 168;
            par = 3;
            holeX = -1595;
            terrainTypes = new int[] {
                0, 0, 0, 1, 2, 0, 0, 0, 0, 0, 
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0
            };
            objectTypes = new int[] {
                0, 1, 2, 3
            };
            objectX = (new int[] {
                -800, -1000, -1100, -1300
            });
            break;

        case 6:
            holeYards = 312;
            par = 4;
            holeX = -3035;
            terrainTypes = new int[] {
                0, 0, 1, 0, 2, 0, 2, 0, 0, 0, 
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0
            };
            objectTypes = new int[] {
                0, 1, 2, 0, 3, 2
            };
            objectX = (new int[] {
                -800, -1000, -1100, -2300, -2400, -2600
            });
            break;

        case 7:
            holeYards = 303;
            par = 4;
            holeX = -2945;
            terrainTypes = new int[] {
                0, 0, 0, 0, 0, 0, 0, 0, 2, 0, 
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0
            };
            objectTypes = new int[] {
                0, 1, 2, 0, 3, 2
            };
            objectX = (new int[] {
                -800, -1000, -1100, -2300, -2400, -2600
            });
            break;

        case 8:
            holeYards = 376;
            par = 4;
            holeX = -3675;
            terrainTypes = new int[] {
                0, 0, 0, 0, 0, 0, 0, 0, 3, 0, 
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0
            };
            // With no type 0 entry there is no mouse carry on this hole. The trees and the car
            // only deflect the ball in checkObstacleHits.
            objectTypes = new int[] {
                1, 3, 1
            };
            objectX = (new int[] {
                -800, -2000, -2800
            });
            break;

        case 9:
            holeYards = 335;
            par = 4;
            holeX = -3265;
            // Type 3 sits in segments 5 and 8. In segment 5, a landing strictly between −677 and
            // −637 (−720 + 43 and −720 + 83) starts the digging reset.
            terrainTypes = new int[] {
                0, 0, 0, 0, 0, 3, 0, 0, 3, 0, 
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0
            };
            objectTypes = new int[] {
                0, 2, 0, 2
            };
            objectX = (new int[] {
                -500, -800, -2300, -2600
            });
            break;

        case 10:
            // The assignments come in a different order than in the cases above. Nothing reads
            // these fields until after the switch, so the order has no effect.
            terrainTypes = new int[] {
                0, 0, 0, 0, 2, 0, 0, 0, 0, 0, 
                3, 0, 0, 0, 0, 0, 0, 0, 0, 0
            };
            holeYards = 447;
            par = 5;
            holeX = -4385;
            objectTypes = new int[] {
                0, 1, 2, 3, 1, 0, 2
            };
            objectX = (new int[] {
                -800, -1000, -1100, -1800, -2800, -3500, -3800
            });
            break;

        case 11:
            terrainTypes = new int[] {
                0, 0, 0, 0, 2, 0, 0, 0, 3, 0, 
                0, 0, 0, 1, 0, 0, 0, 0, 0, 0
            };
            holeYards = 360;
            par = 4;
            holeX = -3515;
            objectTypes = new int[] {
                1, 3, 1
            };
            objectX = (new int[] {
                -1000, -1800, -2800
            });
            break;

        case 12:
            terrainTypes = new int[] {
                0, 0, 1, 0, 2, 0, 0, 0, 0, 3, 
                0, 0, 0, 1, 2, 0, 0, 0, 0, 0
            };
            holeYards = 358;
            par = 4;
            holeX = -3495;
            objectTypes = new int[] {
                0, 1, 2, 3
            };
            objectX = (new int[] {
                -800, -1000, -1100, -2100
            });
            break;

        case 13:
            terrainTypes = new int[] {
                0, 0, 3, 0, 0, 3, 0, 0, 0, 0, 
                0, 0, 0, 1, 0, 0, 0, 0, 0, 0
            };
            holeYards = 173;
            par = 3;
            holeX = -1645;
            objectTypes = new int[] {
                0, 2, 3
            };
            objectX = (new int[] {
                -800, -1100, -1300
            });
            break;

        case 14:
            terrainTypes = new int[] {
                0, 0, 0, 0, 2, 0, 0, 1, 0, 1, 
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0
            };
            holeYards = 338;
            par = 4;
            holeX = -3295;
            objectTypes = new int[] {
                0, 1, 2, 0, 2
            };
            objectX = (new int[] {
                -800, -1000, -1100, -2300, -2600
            });
            break;

        case 15:
            terrainTypes = new int[] {
                0, 0, 1, 0, 2, 0, 1, 0, 0, 0, 
                0, 0, 0, 0, 3, 0, 0, 0, 0, 0
            };
            holeYards = 519;
            par = 5;
            holeX = -5105;
            objectTypes = new int[] {
                0, 1, 2, 3, 0, 2
            };
            objectX = (new int[] {
                -800, -1000, -1100, -2200, -3500, -3800
            });
            break;

        case 16:
            terrainTypes = new int[] {
                0, 0, 3, 0, 0, 1, 2, 0, 0, 3, 
                0, 0, 1, 0, 2, 0, 0, 0, 0, 0
            };
            holeYards = 139;
            par = 3;
            holeX = -1305;
            objectTypes = new int[] {
                0, 2
            };
            objectX = (new int[] {
                -800, -1100
            });
            break;

        case 17:
            terrainTypes = new int[] {
                0, 0, 0, 2, 0, 3, 0, 0, 1, 3, 
                0, 0, 0, 0, 0, 0, 0, 2, 0, 0
            };
            holeYards = 456;
            par = 5;
            holeX = -4475;
            objectTypes = new int[] {
                0, 1, 2, 1, 0, 2, 3
            };
            objectX = (new int[] {
                -800, -1000, -1100, -2800, -3500, -3800, -4100
            });
            break;
        }
        // The reset from here on is the same for every hole. aiming starts false, so the first 78
        // ticks play the hop-in before the aim meter runs.
        shooting = false;
        launched = false;
        falling = false;
        holeWon = false;
        aiming = false;
        holeOver = false;
        mouseActive = false;
        mouseHole = 0;
        targetHole = 0;
        aimDir = 0;
        strokes = 0;
        bonusTimer = 0;
        mouseFrame = 0;
        facing = 0;
        // powerDir 2 matches neither sweep branch in tick, so power stays at 0 until the first
        // FIRE press sets powerDir to 0.
        powerDir = 2;
        bounceFlag = 0;
        swingFrame = 0;
        jumpFrame = 0;
        moveDir = 0;
        // The golfer at 58 and the ball at 60 with scroll 0 put the ball at screen x 60. Flight
        // keeps the ball at that screen x while the course scrolls.
        manX = 58;
        manY = 71;
        ballX = 60;
        ballY = 120;
        scroll = 0;
        startScroll = 0;
        // ballX is computed from startBallX and ballY from startBallY while the ball moves.
        startBallX = 60;
        startBallY = 120;
        // The value 180 puts the hop-in sprite at 170 at jumpFrame 0, beyond the 128-px-wide area
        // paint fills. Its offset grows by 10 px every 3 frames and reaches 120 at jumpFrame 33,
        // right at the ball.
        jumpShadowX = ballX + 120;
        distanceAcc = 0;
        heightAcc = 0;
        airFrames = 0;
        power = 0;
        aimAngle = 0;
    }

    /**
     * Loads only the golfer and angle sprites for the current facing, plus every shared sprite.
     * The other facing's set is loaded later by tick, when reloadImages is raised. The catch
     * swallows any failure, so the first resource that fails leaves its own field and all later
     * fields unchanged (null on a first load).
     */
    final void loadImages()
    {
        try
        {
            if(facing == 0)
            {
                manLeft1 = Image.createImage("/man/left1.png");
                manLeft2 = Image.createImage("/man/left2.png");
                manLeft3 = Image.createImage("/man/left3.png");
                manLeft4 = Image.createImage("/man/left4.png");
                manLeft5 = Image.createImage("/man/left5.png");
                manLeft6 = Image.createImage("/man/left6.png");
                angleLeft = Image.createImage("/angle.png");
            } else
            {
                manRight1 = Image.createImage("/man/right1.png");
                manRight2 = Image.createImage("/man/right2.png");
                manRight3 = Image.createImage("/man/right3.png");
                manRight4 = Image.createImage("/man/right4.png");
                manRight5 = Image.createImage("/man/right5.png");
                manRight6 = Image.createImage("/man/right6.png");
                angleRight = Image.createImage("/angle1.png");
            }
            mouse1 = Image.createImage("/mouse/mouse1.png");
            mouse2 = Image.createImage("/mouse/mouse2.png");
            mouse3 = Image.createImage("/mouse/mouse3.png");
            mouse4 = Image.createImage("/mouse/mouse4.png");
            holeSprite1 = Image.createImage("/mouse/hole1.png");
            holeSprite2 = Image.createImage("/mouse/hole2.png");
            holeImage = Image.createImage("/hole.png");
            jumpSprite1 = Image.createImage("/mouse/jump1.png");
            jumpSprite2 = Image.createImage("/mouse/jump2.png");
            jumpSprite3 = Image.createImage("/mouse/jump3.png");
            jumpSprite4 = Image.createImage("/mouse/jump4.png");
            treeImage = Image.createImage("/tree.png");
            ballImage = Image.createImage("/ball.png");
            powerBg = Image.createImage("/powerBg.png");
            powerText = Image.createImage("/powerText.png");
            spray1 = Image.createImage("/spray1.png");
            spray2 = Image.createImage("/spray2.png");
            yardsLabel = Image.createImage("/panel/yards.png");
            carImage = Image.createImage("/car.png");
            bonusImage = Image.createImage("/bonus.png");
            strokesLabel = Image.createImage("/panel/strokes.png");
            holeLabel = Image.createImage("/panel/hole.png");
            parLabel = Image.createImage("/panel/par.png");
            // Each index equals the digit it shows. paint relies on this when it turns a number's
            // characters into array indexes with Integer.parseInt.
            digitImages[0] = Image.createImage("/panel/0.png");
            digitImages[1] = Image.createImage("/panel/1.png");
            digitImages[2] = Image.createImage("/panel/2.png");
            digitImages[3] = Image.createImage("/panel/3.png");
            digitImages[4] = Image.createImage("/panel/4.png");
            digitImages[5] = Image.createImage("/panel/5.png");
            digitImages[6] = Image.createImage("/panel/6.png");
            digitImages[7] = Image.createImage("/panel/7.png");
            digitImages[8] = Image.createImage("/panel/8.png");
            digitImages[9] = Image.createImage("/panel/9.png");
            cloudGrass = Image.createImage("/cloGrass.png");
            cloudLake = Image.createImage("/cloLake.png");
            cloudSand1 = Image.createImage("/cloSand1.png");
            cloudSand2 = Image.createImage("/cloSand2.png");
            distantGrass = Image.createImage("/disGrass1.png");
            distantTree = Image.createImage("/disTree.png");
        }
        catch(Exception exception) { }
    }

    /**
     * Drops the image references, including each digit entry, so their memory can be reclaimed
     * before midlet.canvas.loadImages runs. paint needs loadImages again before it draws a game
     * frame, but its pause branch uses none of these fields.
     */
    private void releaseImages()
    {
        manLeft1 = null;
        manLeft2 = null;
        manLeft3 = null;
        manLeft4 = null;
        manLeft5 = null;
        manLeft6 = null;
        manRight1 = null;
        manRight2 = null;
        manRight3 = null;
        manRight4 = null;
        manRight5 = null;
        manRight6 = null;
        mouse1 = null;
        mouse2 = null;
        mouse3 = null;
        mouse4 = null;
        holeSprite1 = null;
        holeSprite2 = null;
        holeImage = null;
        jumpSprite1 = null;
        jumpSprite2 = null;
        jumpSprite3 = null;
        jumpSprite4 = null;
        treeImage = null;
        ballImage = null;
        powerBg = null;
        angleLeft = null;
        powerText = null;
        spray1 = null;
        spray2 = null;
        angleRight = null;
        yardsLabel = null;
        carImage = null;
        bonusImage = null;
        holeLabel = null;
        parLabel = null;
        digitImages[0] = null;
        digitImages[1] = null;
        digitImages[2] = null;
        digitImages[3] = null;
        digitImages[4] = null;
        digitImages[5] = null;
        digitImages[6] = null;
        digitImages[7] = null;
        digitImages[8] = null;
        digitImages[9] = null;
        cloudGrass = null;
        cloudLake = null;
        cloudSand1 = null;
        cloudSand2 = null;
        distantGrass = null;
        distantTree = null;
    }

    /**
     * Runs once per flight tick, after the ball has moved. A type 1 box spans objectX + 10 to + 47
     * and y 62 to 124; a type 3 box spans + 5 to + 40 and y 87 to 125; types 0 and 2 never
     * deflect. A hit costs 12 power with a floor of 10, so 30 becomes 18 and 15 becomes 10. It
     * also restarts the arc with airFrames 0. A ball still inside the box on the next tick is hit
     * again.
     */
    private void checkObstacleHits()
    {
        for(int i = 0; i < objectTypes.length; i++)
            if(objectTypes[i] == 1)
            {
                if(ballX > objectX[i] + 10 && ballX < objectX[i] + 47 && ballY > 62 && ballY < 124)
                {
                    power -= 12;
                    if(power < 10)
                        power = 10;
                    // bonusFlag 1 makes updateShotPhysics negate velocityX. After a tree hit the
                    // ball therefore travels toward positive x, whatever its direction before.
                    bounceFlag = 1;
                    airFrames = 0;
                    updateShotPhysics();
                }
            } else
            if(objectTypes[i] == 3 && ballX > objectX[i] + 5 && ballX < objectX[i] + 40 && ballY > 87 && ballY < 125)
            {
                power -= 12;
                if(power < 10)
                    power = 10;
                // A ball more than 20 px above objectX[i] is sent toward positive x: with the car
                // at −1500, ballX −1475 gives 25. Closer to objectX it keeps bounceFlag 0 and goes
                // on toward negative x with less power.
                if(ballX - objectX[i] > 20)
                    bounceFlag = 1;
                else
                    bounceFlag = 0;
                airFrames = 0;
                updateShotPhysics();
            }

    }

    /**
     * Classifies a ball resting at ground level (ballY 120), in this order. A type 0 hole starts
     * the mouse carry. The 30 px on either side of the cup start a 2-px roll toward it. The 15-px
     * cup ends the hole. Otherwise the ground segment under the ball may stop it or send it back.
     * Only the first type 0 whose window holds ballX counts.
     */
    private void checkHoleTerrain()
    {
        for(int i = 0; i < objectTypes.length; i++)
        {
            // The window is objectX − 5 to objectX + 36, exclusive: a type 0 at −800 catches ballX
            // from −804 to −765.
            if(objectTypes[i] != 0 || ballX <= objectX[i] - 5 || ballX >= objectX[i] + 36)
                continue;
            mouseActive = true;
            mouseHole = i;
            // the mouse carries the ball to the next exit hole
            for(int j = i; j < objectTypes.length; j++)
            {
                if(objectTypes[j] != 2)
                    continue;
                targetHole = j;
                return;
            }

        }

        // With holeX −2095: ballX from −2124 to −2096 rolls toward positive x (moveDir 2), −2079
        // to −2051 rolls toward negative x (moveDir 1), and −2094 to −2081 is in the cup. ballX
        // equal to holeX or holeX + 15 matches none of these and falls through to the terrain
        // test.
        if(ballX > holeX - 30 && ballX < holeX)
        {
            moveDir = 2;
            ballY = 120;
        } else
        if(ballX > holeX + 15 && ballX < holeX + 45)
        {
            moveDir = 1;
            ballY = 120;
        } else
        if(ballX > holeX && ballX < holeX + 15)
        {
            // At or under par sets holeOver, and over par sets holeWon; tick handles both the same
            // way. Par 4 in 4 strokes gives holeOver, and in 5 strokes gives holeWon.
            if(strokes <= par)
                holeOver = true;
            else
                holeWon = true;
        } else
        {
            // This is the segment index of the ball. ballX −500 gives 500 / 144 = 3, so k = 4, the
            // segment from −576 to −432. Past the last segment k falls back to 0, which is grass
            // in every layout.
            int k = -ballX / 144 + 1;
            if(k > terrainTypes.length - 1)
                k = 0;
            switch(terrainTypes[k])
            {
            case 1:
                // Each hazard type has its own hit window, measured from the segment's left edge
                // −144k. Type 1 hits from 38 to 96 px in, so k = 4 catches −537 to −481. A hit
                // zeroes power, so tick sets up the next shot from this spot.
                if(ballX > -144 * k + 38 && ballX < -144 * k + 96)
                {
                    power = 0;
                    ballY = 120;
                }
                break;

            case 2:
                if(ballX > -144 * k + 41 && ballX < -144 * k + 104)
                {
                    power = 0;
                    ballY = 120;
                }
                break;

            case 3:
                // Type 3 only raises digging. tick then plays the spray and moves the ball to 14
                // px inside the tee-side end of this segment.
                if(ballX > -144 * k + 43 && ballX < -144 * k + 83)
                    digging = true;
                break;
            }
        }
    }

    /**
     * Anchor 20 is Graphics.TOP | Graphics.LEFT, so each position in these draw calls is the
     * image's top-left corner. This one draws a grass strip 75 px left of x at y 92.
     */
    private void drawDistantGrass(Graphics graphics1, int x)
    {
        graphics1.drawImage(distantGrass, x - 75, 92, 20);
    }

    /**
     * Draws every object at objectX + scroll, whether or not it is on screen. Each hole uses two
     * sprites. A type 0 hole also shows the waiting mouse until a carry starts; after that, paint
     * draws the mouse frames itself.
     */
    private void drawObjects(Graphics graphics1)
    {
        for(int i = 0; i < objectTypes.length; i++)
            switch(objectTypes[i])
            {
            case 1:
                graphics1.drawImage(treeImage, objectX[i] + scroll, 60, 20);
                break;

            case 2:
                graphics1.drawImage(holeSprite1, objectX[i] + 4 + scroll, 117, 20);
                graphics1.drawImage(holeSprite2, objectX[i] + scroll, 119, 20);
                break;

            case 3:
                graphics1.drawImage(carImage, objectX[i] + scroll, 87, 20);
                break;

            case 0:
                graphics1.drawImage(holeSprite1, objectX[i] + 4 + scroll, 117, 20);
                graphics1.drawImage(holeSprite2, objectX[i] + scroll, 118, 20);
                if(!mouseActive)
                    graphics1.drawImage(mouse1, objectX[i] + scroll + 9, 116, 20);
                break;
            }

    }

    /**
     * Draws one ground segment whose left edge is at screen x. Grass is always drawn, then the
     * hazard sprite for the type. The sprite offsets sit a few pixels before checkHoleTerrain's
     * hit windows: type 1 is drawn from 34 and hits from 38. Any other type value draws nothing.
     */
    private void drawClouds(Graphics graphics1, int terrainType, int x)
    {
        switch(terrainType)
        {
        case 0:
            graphics1.drawImage(cloudGrass, x - 16, 114, 20);
            break;

        case 1:
            graphics1.drawImage(cloudGrass, x - 16, 114, 20);
            graphics1.drawImage(cloudSand1, x + 34, 114, 20);
            break;

        case 2:
            graphics1.drawImage(cloudGrass, x - 16, 114, 20);
            graphics1.drawImage(cloudSand2, x + 37, 114, 20);
            break;

        case 3:
            graphics1.drawImage(cloudGrass, x - 16, 114, 20);
            graphics1.drawImage(cloudLake, x + 39, 115, 20);
            break;
        }
    }

    /**
     * Picks the golfer frame from swingFrame in bands: 0–2, 3–5, 6–11, 12–13, 14–15 and 16 on.
     * Each band has its own x and y nudge around manX and manY. While aiming, before the shot, the
     * power meter and the aim arc are added on the side the golfer faces.
     */
    private void drawMan(Graphics graphics1, int side)
    {
        switch(side)
        {
        case 0:
            if(swingFrame < 3)
                graphics1.drawImage(manLeft1, manX + scroll, manY, 20);
            else
            if(swingFrame >= 3 && swingFrame < 6)
                graphics1.drawImage(manLeft2, manX + 2 + scroll, manY, 20);
            else
            if(swingFrame >= 6 && swingFrame < 12)
                graphics1.drawImage(manLeft3, manX + 3 + scroll, manY - 1, 20);
            else
            if(swingFrame >= 12 && swingFrame < 14)
                graphics1.drawImage(manLeft4, manX + 3 + scroll, manY - 5, 20);
            else
            if(swingFrame >= 14 && swingFrame < 16)
                graphics1.drawImage(manLeft5, manX - 21 + scroll, manY - 1, 20);
            else
            if(swingFrame >= 16)
                graphics1.drawImage(manLeft6, manX - 18 + scroll, manY - 5, 20);
            if(shooting || falling || !aiming)
                break;
            graphics1.drawImage(powerBg, manX + 33 + scroll, 67, 20);
            graphics1.setColor(255, 61, 62);
            // The bar grows upward and always ends at y 121. Power 0 gives a 3-px bar at 118, and
            // the meter's top of 50 fills from 68 to 121.
            graphics1.fillRect(manX + 34 + scroll, 118 - power, 10, 3 + power);
            graphics1.drawImage(powerText, manX + 35 + scroll, 72, 20);
            // fillArc counts degrees counter-clockwise from 3 o'clock. Starting at 180 with
            // −aimAngle therefore sweeps from the left horizontal upward by aimAngle degrees, in
            // the red set for the bar.
            if(aimAngle != 0)
                graphics1.fillArc(manX - 50 + scroll, 65, 116, 116, 180, -aimAngle);
            graphics1.drawImage(angleLeft, manX - 50 + scroll, 65, 20);
            break;

        case 1:
            if(swingFrame < 3)
                graphics1.drawImage(manRight1, manX + scroll, manY, 20);
            else
            if(swingFrame >= 3 && swingFrame < 6)
                graphics1.drawImage(manRight2, manX - 10 + scroll, manY + 1, 20);
            else
            if(swingFrame >= 6 && swingFrame < 12)
                graphics1.drawImage(manRight3, manX - 28 + scroll, manY, 20);
            else
            if(swingFrame >= 12 && swingFrame < 14)
                graphics1.drawImage(manRight4, manX - 10 + scroll, manY - 6, 20);
            else
            if(swingFrame >= 14 && swingFrame < 16)
                graphics1.drawImage(manRight5, manX + scroll + 1, manY - 1, 20);
            else
            if(swingFrame >= 16)
                graphics1.drawImage(manRight6, manX + 1 + scroll, manY - 4, 20);
            if(shooting || launched || !aiming)
                break;
            graphics1.drawImage(powerBg, manX - 27 + scroll, 67, 20);
            graphics1.setColor(255, 61, 62);
            graphics1.fillRect(manX - 26 + scroll, 118 - power, 10, 3 + power);
            graphics1.drawImage(powerText, manX - 25 + scroll, 72, 20);
            // This mirrors the left arc. It starts at 0°, the right horizontal, and sweeps
            // counter-clockwise by aimAngle, so 70 fills a wedge ending 20° short of vertical.
            if(aimAngle != 0)
                graphics1.fillArc(manX - 48 + scroll, 65, 116, 116, 0, aimAngle);
            graphics1.drawImage(angleRight, manX + 10 + scroll, 65, 20);
            break;
        }
    }

    /**
     * Splits the shot into a horizontal step (velocityX) and a vertical step (velocityY), both
     * added to ×400 accumulators in tick. At 45° both are 100. Away from 45 the other component
     * falls by 2.2 per degree, down to 1 at 0° or 90°. Example: aimAngle 70 and power 20 give
     * velocityX (100 - 55) × 20 = 900, about 2.25 px per tick, and velocityY 100 × 20 = 2000, 5
     * px per tick.
     */
    private void updateShotPhysics()
    {
        // Horizontal speed uses the full power, while vertical speed uses power capped at 32.
        // Power 50 at 45° gives velocityX 5000 (12.5 px a tick) but velocityY only 3200 (8 px).
        // bonusFlag 1 negates velocityX, which sends the ball toward positive x.
        if(aimAngle > 45)
        {
            velocityX = 100 - 11 * (aimAngle - 45) / 5;
            velocityY = 100;
        } else
        if(aimAngle < 45)
        {
            velocityX = 100;
            velocityY = 100 - 11 * (45 - aimAngle) / 5;
        } else
        {
            velocityX = 100;
            velocityY = 100;
        }
        if(bounceFlag == 0)
        {
            velocityX *= power;
            int i = power;
            if(i > 32)
                i = 32;
            velocityY *= i;
        } else
        if(bounceFlag == 1)
        {
            velocityX = -velocityX * power;
            int j = power;
            if(j > 32)
                j = 32;
            velocityY *= j;
        }
        // The rise length depends on the power band. Above 45 the ball climbs until airFrames 29,
        // above 35 until 25, above 25 until 21, above 15 until 17, and above 5 until 12. landFrame
        // is always one more. Power 5 or less leaves both unchanged, because the flight branch
        // then only rolls the ball.
        if(power > 45)
        {
            apexFrame = 29;
            landFrame = 30;
        } else
        if(power > 35)
        {
            apexFrame = 25;
            landFrame = 26;
        } else
        if(power > 25)
        {
            apexFrame = 21;
            landFrame = 22;
        } else
        if(power > 15)
        {
            apexFrame = 17;
            landFrame = 18;
        } else
        if(power > 5)
        {
            apexFrame = 12;
            landFrame = 13;
        }
    }

    /**
     * Draws one frame, back to front: sky, parallax grass, two ground segments, objects, golfer,
     * the hop-in or carry animation with the ball, bonus, cup, then the panel digits. It draws
     * nothing while reloadImages is set, because the new facing's golfer sprites may not be loaded
     * yet. It also draws nothing once either end-of-hole flag is set.
     */
    public final void paint(Graphics graphics1)
    {
        if(paused)
        {
            // This branch draws only a box and text and uses none of this class's sprite fields,
            // so it still works after releaseImages.
            graphics1.setColor(158, 158, 158);
            graphics1.fillRect(5, 78, 118, 20);
            GameResources.drawStyledText(graphics1, "PAUSA", 64, 84, 20, GameResources.styleBold);
            return;
        }
        if(reloadImages)
            return;
        if(holeWon)
            return;
        if(holeOver)
            return;
        graphics1.setColor(74, 197, 229);
        graphics1.fillRect(0, 0, 128, 128);
        graphics1.drawImage(distantTree, 0, 75, 20);
        // The grass strips move at half the scroll speed and wrap every 752 px of scroll. At
        // scroll 800, 800 / 752 = 1, so the base is −376 + 400 = 24. At scroll 752 the base
        // returns to 0, the same as at scroll 0. The other two copies sit 203 and 376 px further
        // left.
        drawDistantGrass(graphics1, -376 * (scroll / 752) + scroll / 2);
        drawDistantGrass(graphics1, -203 - 376 * (scroll / 752) + scroll / 2);
        drawDistantGrass(graphics1, -376 * (scroll / 752 + 1) + scroll / 2);
        // Only segments j = scroll / 144 and j + 1 can show, with segment j drawn at scroll −
        // 144j. Scroll 300 puts segment 2 at 12 and segment 3 at −132. Once j + 1 would pass the
        // last index, both are drawn as grass instead of reading the array.
        if(scroll / 144 < terrainTypes.length - 1)
        {
            drawClouds(graphics1, terrainTypes[scroll / 144], -144 * (scroll / 144) + scroll);
            drawClouds(graphics1, terrainTypes[scroll / 144 + 1], -144 * (scroll / 144 + 1) + scroll);
        } else
        {
            drawClouds(graphics1, 0, -144 * (scroll / 144) + scroll);
            drawClouds(graphics1, 0, -144 * (scroll / 144 + 1) + scroll);
        }
        drawObjects(graphics1);
        drawMan(graphics1, facing);
        // While aiming is false the hop-in plays. Every 3 frames the sprite steps 10 px left from
        // jumpShadowX + scroll − 10, shows two mouse frames at 36–41, and runs until jumpFrame 78,
        // when tick sets aiming.
        if(!aiming)
        {
            if(jumpFrame < 3)
                graphics1.drawImage(jumpSprite1, jumpShadowX + scroll - 10, 106, 20);
            else
            if(jumpFrame >= 3 && jumpFrame < 6)
                graphics1.drawImage(jumpSprite2, jumpShadowX + scroll - 20, 108, 20);
            else
            if(jumpFrame >= 6 && jumpFrame < 9)
                graphics1.drawImage(jumpSprite3, jumpShadowX + scroll - 30, 105, 20);
            else
            if(jumpFrame >= 9 && jumpFrame < 12)
                graphics1.drawImage(jumpSprite4, jumpShadowX + scroll - 40, 103, 20);
            else
            if(jumpFrame >= 12 && jumpFrame < 15)
                graphics1.drawImage(jumpSprite1, jumpShadowX + scroll - 50, 106, 20);
            else
            if(jumpFrame >= 15 && jumpFrame < 18)
                graphics1.drawImage(jumpSprite2, jumpShadowX + scroll - 60, 108, 20);
            else
            if(jumpFrame >= 18 && jumpFrame < 21)
                graphics1.drawImage(jumpSprite3, jumpShadowX + scroll - 70, 105, 20);
            else
            if(jumpFrame >= 21 && jumpFrame < 24)
                graphics1.drawImage(jumpSprite4, jumpShadowX + scroll - 80, 103, 20);
            else
            if(jumpFrame >= 24 && jumpFrame < 27)
                graphics1.drawImage(jumpSprite1, jumpShadowX + scroll - 90, 106, 20);
            else
            if(jumpFrame >= 27 && jumpFrame < 30)
                graphics1.drawImage(jumpSprite2, jumpShadowX + scroll - 100, 108, 20);
            else
            if(jumpFrame >= 30 && jumpFrame < 33)
                graphics1.drawImage(jumpSprite3, jumpShadowX + scroll - 110, 105, 20);
            else
            if(jumpFrame >= 33 && jumpFrame < 36)
                graphics1.drawImage(jumpSprite4, jumpShadowX + scroll - 120, 103, 20);
            else
            if(jumpFrame >= 36 && jumpFrame < 39)
                graphics1.drawImage(mouse2, jumpShadowX + scroll - 125, 105, 20);
            else
            if(jumpFrame >= 39 && jumpFrame < 42)
                graphics1.drawImage(mouse3, jumpShadowX + scroll - 130, 109, 20);
            if(jumpFrame >= 42 && jumpFrame < 45)
                graphics1.drawImage(jumpSprite1, jumpShadowX + scroll - 135, 106, 20);
            else
            if(jumpFrame >= 45 && jumpFrame < 48)
                graphics1.drawImage(jumpSprite2, jumpShadowX + scroll - 145, 108, 20);
            else
            if(jumpFrame >= 48 && jumpFrame < 51)
                graphics1.drawImage(jumpSprite3, jumpShadowX + scroll - 155, 105, 20);
            else
            if(jumpFrame >= 51 && jumpFrame < 54)
                graphics1.drawImage(jumpSprite4, jumpShadowX + scroll - 165, 103, 20);
            else
            if(jumpFrame >= 54 && jumpFrame < 57)
                graphics1.drawImage(jumpSprite1, jumpShadowX + scroll - 175, 106, 20);
            else
            if(jumpFrame >= 57 && jumpFrame < 60)
                graphics1.drawImage(jumpSprite2, jumpShadowX + scroll - 185, 108, 20);
            else
            if(jumpFrame >= 60 && jumpFrame < 63)
                graphics1.drawImage(jumpSprite3, jumpShadowX + scroll - 195, 105, 20);
            else
            if(jumpFrame >= 63 && jumpFrame < 66)
                graphics1.drawImage(jumpSprite4, jumpShadowX + scroll - 205, 103, 20);
            else
            if(jumpFrame >= 66 && jumpFrame < 69)
                graphics1.drawImage(jumpSprite1, jumpShadowX + scroll - 215, 106, 20);
            else
            if(jumpFrame >= 69 && jumpFrame < 72)
                graphics1.drawImage(jumpSprite2, jumpShadowX + scroll - 225, 108, 20);
            else
            if(jumpFrame >= 72 && jumpFrame < 75)
                graphics1.drawImage(jumpSprite3, jumpShadowX + scroll - 235, 105, 20);
            else
            if(jumpFrame >= 75 && jumpFrame < 78)
                graphics1.drawImage(jumpSprite4, jumpShadowX + scroll - 245, 103, 20);
            // The ball appears from jumpFrame 36, after the sprite has reached it at offset 120.
            // Before that nothing in paint draws it, because the last ball draw also requires
            // aiming.
            if(jumpFrame >= 36)
                graphics1.drawImage(ballImage, ballX + scroll, ballY, 20);
        }
        // bonusTimer runs 1–129 in the falling sequence and 130–144 while the image leaves. The
        // bonus therefore shows throughout and hides at 0 and at 145.
        if(bonusTimer > 0 && bonusTimer < 145)
            graphics1.drawImage(bonusImage, bonusX + scroll, bonusY, 20);
        if(digging)
        {
            // digFrame only takes values 0–5 here, because tick ends digging when it reaches 6.
            if(digFrame < 3)
                graphics1.drawImage(spray1, ballX + scroll - 2, 112, 20);
            else
            if(digFrame >= 3 && digFrame < 6)
                graphics1.drawImage(spray2, ballX + scroll - 6, 118, 20);
        } else
        if(mouseActive)
        {
            // The carry is driven by mouseFrame. At 0–11 the mouse rises at the entry hole. At
            // 12–41 nothing is drawn while tick moves the ball 10 px a tick. At 42–51 the mouse
            // appears at targetHole. At 52–87 it hops left 10 px every 3 frames, as in the hop-in,
            // and the ball shows from 52.
            if(mouseFrame < 3)
                graphics1.drawImage(mouse4, objectX[mouseHole] + scroll + 9, 105, 20);
            else
            if(mouseFrame >= 3 && mouseFrame < 6)
                graphics1.drawImage(mouse3, objectX[mouseHole] + scroll + 9, 109, 20);
            else
            if(mouseFrame >= 6 && mouseFrame < 9)
                graphics1.drawImage(mouse2, objectX[mouseHole] + scroll + 9, 105, 20);
            else
            if(mouseFrame >= 9 && mouseFrame < 12)
                graphics1.drawImage(mouse1, objectX[mouseHole] + scroll + 9, 116, 20);
            else
            if(mouseFrame >= 42 && mouseFrame < 46)
                graphics1.drawImage(mouse1, objectX[targetHole] + scroll + 9, 116, 20);
            else
            if(mouseFrame >= 46 && mouseFrame < 49)
                graphics1.drawImage(mouse2, objectX[targetHole] + scroll + 9, 105, 20);
            else
            if(mouseFrame >= 49 && mouseFrame < 52)
                graphics1.drawImage(mouse3, objectX[targetHole] + scroll + 9, 109, 20);
            else
            if(mouseFrame >= 52 && mouseFrame < 55)
                graphics1.drawImage(jumpSprite1, objectX[targetHole] + scroll + 9 - 10, 106, 20);
            else
            if(mouseFrame >= 55 && mouseFrame < 58)
                graphics1.drawImage(jumpSprite2, objectX[targetHole] + scroll + 9 - 20, 108, 20);
            else
            if(mouseFrame >= 58 && mouseFrame < 61)
                graphics1.drawImage(jumpSprite3, objectX[targetHole] + scroll + 9 - 30, 105, 20);
            else
            if(mouseFrame >= 61 && mouseFrame < 64)
                graphics1.drawImage(jumpSprite4, objectX[targetHole] + scroll + 9 - 40, 103, 20);
            else
            if(mouseFrame >= 64 && mouseFrame < 67)
                graphics1.drawImage(jumpSprite1, objectX[targetHole] + scroll + 9 - 50, 106, 20);
            else
            if(mouseFrame >= 67 && mouseFrame < 70)
                graphics1.drawImage(jumpSprite2, objectX[targetHole] + scroll + 9 - 60, 108, 20);
            else
            if(mouseFrame >= 70 && mouseFrame < 73)
                graphics1.drawImage(jumpSprite3, objectX[targetHole] + scroll + 9 - 70, 105, 20);
            else
            if(mouseFrame >= 73 && mouseFrame < 76)
                graphics1.drawImage(jumpSprite4, objectX[targetHole] + scroll + 9 - 80, 103, 20);
            else
            if(mouseFrame >= 76 && mouseFrame < 79)
                graphics1.drawImage(jumpSprite1, objectX[targetHole] + scroll + 9 - 90, 106, 20);
            else
            if(mouseFrame >= 79 && mouseFrame < 82)
                graphics1.drawImage(jumpSprite2, objectX[targetHole] + scroll + 9 - 100, 108, 20);
            else
            if(mouseFrame >= 82 && mouseFrame < 85)
                graphics1.drawImage(jumpSprite3, objectX[targetHole] + scroll + 9 - 110, 105, 20);
            else
            if(mouseFrame >= 85 && mouseFrame < 88)
                graphics1.drawImage(jumpSprite4, objectX[targetHole] + scroll + 9 - 120, 103, 20);
            if(mouseFrame >= 52)
                graphics1.drawImage(ballImage, ballX + scroll, ballY, 20);
        } else
        if(!falling && aiming)
            graphics1.drawImage(ballImage, ballX + scroll, ballY, 20);
        graphics1.drawImage(holeImage, holeX + scroll, 96, 20);
        graphics1.drawImage(holeLabel, 2, 2, 20);
        // The hole number is shown 1-based. Index 8 shows a single 9, and index 9 shows "10" as
        // the digits 1 and 0.
        if(midlet.canvas.hole < 9)
        {
            graphics1.drawImage(digitImages[midlet.canvas.hole + 1], 38, 2, 20);
        } else
        {
            String s = String.valueOf(midlet.canvas.hole + 1);
            graphics1.drawImage(digitImages[Integer.parseInt(s.substring(0, 1))], 38, 2, 20);
            graphics1.drawImage(digitImages[Integer.parseInt(s.substring(1))], 45, 2, 20);
        }
        graphics1.drawImage(parLabel, 2, 18, 20);
        graphics1.drawImage(digitImages[par], 30, 18, 20);
        graphics1.drawImage(yardsLabel, 56, 2, 20);
        // The yards left fall by one for every 10 px of scroll. 218 yards at scroll 505 shows 218
        // − 50 = 168 as 1, 6 and 8 at x 101, 108 and 115. Past the cup the value turns negative
        // and is drawn as its absolute value with no sign. A value of size 1000 or more draws
        // nothing.
        int i = holeYards - scroll / 10;
        if(i >= 0 && i < 10)
        {
            graphics1.drawImage(digitImages[i], 101, 2, 20);
        } else
        {
            String s1;
            if(i >= 10 && i < 100)
            {
                s1 = String.valueOf(i);
                graphics1.drawImage(digitImages[Integer.parseInt(s1.substring(0, 1))], 101, 2, 20);
                graphics1.drawImage(digitImages[Integer.parseInt(s1.substring(1))], 108, 2, 20);
            } else
            if(i >= 100 && i < 1000)
            {
                s1 = String.valueOf(i);
                graphics1.drawImage(digitImages[Integer.parseInt(s1.substring(0, 1))], 101, 2, 20);
                graphics1.drawImage(digitImages[Integer.parseInt(s1.substring(1, 2))], 108, 2, 20);
                graphics1.drawImage(digitImages[Integer.parseInt(s1.substring(2))], 115, 2, 20);
            } else
            if(i > -10 && i < 0)
                graphics1.drawImage(digitImages[-i], 101, 2, 20);
            else
            if(i > -100 && i <= -10)
            {
                s1 = String.valueOf(-i);
                graphics1.drawImage(digitImages[Integer.parseInt(s1.substring(0, 1))], 101, 2, 20);
                graphics1.drawImage(digitImages[Integer.parseInt(s1.substring(1))], 108, 2, 20);
            } else
            if(i > -1000 && i <= -100)
            {
                s1 = String.valueOf(-i);
                graphics1.drawImage(digitImages[Integer.parseInt(s1.substring(0, 1))], 101, 2, 20);
                graphics1.drawImage(digitImages[Integer.parseInt(s1.substring(1, 2))], 108, 2, 20);
                graphics1.drawImage(digitImages[Integer.parseInt(s1.substring(2))], 115, 2, 20);
            }
        }
        graphics1.drawImage(strokesLabel, 44, 18, 20);
        // Strokes below 10 take one slot at 108, two digits use 108 and 115 (12 shows 1 then 2),
        // and from 100 up three slots start at 101.
        if(strokes < 10)
        {
            graphics1.drawImage(digitImages[strokes], 108, 18, 20);
        } else
        {
            String s2;
            if(strokes >= 10 && strokes < 100)
            {
                s2 = String.valueOf(strokes);
                graphics1.drawImage(digitImages[Integer.parseInt(s2.substring(0, 1))], 108, 18, 20);
                graphics1.drawImage(digitImages[Integer.parseInt(s2.substring(1))], 115, 18, 20);
            } else
            {
                s2 = String.valueOf(strokes);
                graphics1.drawImage(digitImages[Integer.parseInt(s2.substring(0, 1))], 101, 18, 20);
                graphics1.drawImage(digitImages[Integer.parseInt(s2.substring(1, 2))], 108, 18, 20);
                graphics1.drawImage(digitImages[Integer.parseInt(s2.substring(2))], 115, 18, 20);
            }
        }
    }

    /**
     * Keys are handled on two levels. Each key whose game action is listed returns inside the
     * first switch. Only a key with no listed action reaches the raw keyCode switch for the pause
     * and menu keys. RIGHT, DOWN and UP are accepted but change nothing.
     */
    public final void keyPressed(int keyCode)
    {
        switch(getGameAction(keyCode))
        {
        case 52: // '4'
        case LEFT:
            // This shifts every drawn course position 5 px right. The next flight or carry step
            // that rebuilds scroll from startScroll overwrites the change.
            scroll += 5;
            return;

        case 53: // '5'
        case FIRE:
            // FIRE takes two presses while aiming. The first freezes aimAngle, because aimDir 2
            // matches neither sweep in tick, and starts the power meter. The second freezes power,
            // starts the swing and counts the stroke. A first press at angle 70 and a second at
            // power 36 give a shot with those values. Presses during a shot or the hop-in do
            // nothing.
            if(!shooting && aiming)
            {
                if(aimDir != 2)
                {
                    aimDir = 2;
                    powerDir = 0;
                } else
                if(powerDir != 2)
                {
                    powerDir = 2;
                    shooting = true;
                    strokes++;
                }
            }
            return;

        case 54: // '6'
        case RIGHT:
            return;

        case 56: // '8'
        case DOWN:
            return;

        case 50: // '2'
        case UP:
            return;
        }
        switch(keyCode)
        {
        case -6: 
        case 42: // '*'
            // The soft key or '*' pauses the game and hands the display to midlet.canvas, on
            // screen 3 with its first item relabelled "Continue Game". gameTask.state is set to 0.
            // The sprites are released here, so loadImages must run before this canvas draws a
            // game frame again.
            paused = true;
            releaseImages();
            midlet.canvas.loadImages();
            returnPending = true;
            midlet.canvas.menuSelection = 0;
            midlet.canvas.mainMenuItems[0] = "Continue Game";
            midlet.canvas.screen = 3;
            midlet.gameTask.state = 0;
            midlet.display.setCurrent(midlet.canvas);
            break;

        case -7: 
        case 35: // '#'
            // '#' or the other soft key toggles the pause. While paused, tick only repaints, so
            // all game state stays where it was.
            paused = !paused;
            repaint();
            break;
        }
    }

    /**
     * One game step. Branch order sets priority: pause, sprite reload, hole end, hop animation,
     * aiming meters, hazard reset, mouse carry, roll into the cup, falling sequence, then swing
     * and flight. Only one branch runs per tick. While the ball moves, ballX = startBallX -
     * distanceAcc / 400 and scroll = startScroll + distanceAcc / 400. So ballX + scroll stays fixed
     * and the ball keeps its screen x while the course scrolls.
     */
    public final void tick()
    {
        if(paused)
        {
            repaint();
            return;
        }
        // Swaps the golfer sprite set after facing changed. The unused set is nulled before the
        // other is loaded, so only one set is held at a time. A failing load leaves reloadImages
        // true, and the next tick tries again.
        if(reloadImages)
            try
            {
                if(facing == 0)
                {
                    manRight1 = null;
                    manRight2 = null;
                    manRight3 = null;
                    manRight4 = null;
                    manRight5 = null;
                    manRight6 = null;
                    angleRight = null;
                    manLeft1 = Image.createImage("/man/left1.png");
                    manLeft2 = Image.createImage("/man/left2.png");
                    manLeft3 = Image.createImage("/man/left3.png");
                    manLeft4 = Image.createImage("/man/left4.png");
                    manLeft5 = Image.createImage("/man/left5.png");
                    manLeft6 = Image.createImage("/man/left6.png");
                    angleLeft = Image.createImage("/angle.png");
                } else
                {
                    manLeft1 = null;
                    manLeft2 = null;
                    manLeft3 = null;
                    manLeft4 = null;
                    manLeft5 = null;
                    manLeft6 = null;
                    angleLeft = null;
                    manRight1 = Image.createImage("/man/right1.png");
                    manRight2 = Image.createImage("/man/right2.png");
                    manRight3 = Image.createImage("/man/right3.png");
                    manRight4 = Image.createImage("/man/right4.png");
                    manRight5 = Image.createImage("/man/right5.png");
                    manRight6 = Image.createImage("/man/right6.png");
                    angleRight = Image.createImage("/angle1.png");
                }
                reloadImages = false;
            }
            catch(Exception exception) { }
        else
        if(holeWon)
        {
            // roundMode decides what is kept. Mode 0 replaces totalStrokes with this hole's count;
            // modes 1 and 2 also write playerScores[hole] and add to totalStrokes. All three keep
            // shotNotes[hole] as the lowest count seen: "5" with 4 strokes becomes "4". Each entry
            // must already parse as an integer. Any other roundMode only repaints and leaves the
            // flag set.
            switch(midlet.canvas.roundMode)
            {
            case 0:
                if(strokes < Integer.parseInt(midlet.canvas.shotNotes[midlet.canvas.hole]))
                    midlet.canvas.shotNotes[midlet.canvas.hole] = "" + strokes;
                totalStrokes = strokes;
                break;

            case 1:
                midlet.canvas.playerScores[midlet.canvas.hole] = "" + strokes;
                if(strokes < Integer.parseInt(midlet.canvas.shotNotes[midlet.canvas.hole]))
                    midlet.canvas.shotNotes[midlet.canvas.hole] = "" + strokes;
                totalStrokes += strokes;
                break;

            case 2:
                midlet.canvas.playerScores[midlet.canvas.hole] = "" + strokes;
                if(strokes < Integer.parseInt(midlet.canvas.shotNotes[midlet.canvas.hole]))
                    midlet.canvas.shotNotes[midlet.canvas.hole] = "" + strokes;
                totalStrokes += strokes;
                break;

            default:
                repaint();
                return;
            }
            // The menu canvas then loads its own images and shows screen 23, with "Start Game" as
            // its first item.
            releaseImages();
            midlet.canvas.loadImages();
            midlet.canvas.menuSelection = 0;
            midlet.canvas.mainMenuItems[0] = "Start Game";
            midlet.canvas.screen = 23;
            midlet.gameTask.state = 0;
            midlet.display.setCurrent(midlet.canvas);
        } else
        if(holeOver)
        {
            // The bookkeeping and exit are the same as for holeWon. checkHoleTerrain and the roll
            // branches choose between the two flags only by comparing strokes with par.
            switch(midlet.canvas.roundMode)
            {
            case 0:
                if(strokes < Integer.parseInt(midlet.canvas.shotNotes[midlet.canvas.hole]))
                    midlet.canvas.shotNotes[midlet.canvas.hole] = "" + strokes;
                totalStrokes = strokes;
                break;

            case 1:
                midlet.canvas.playerScores[midlet.canvas.hole] = "" + strokes;
                if(strokes < Integer.parseInt(midlet.canvas.shotNotes[midlet.canvas.hole]))
                    midlet.canvas.shotNotes[midlet.canvas.hole] = "" + strokes;
                totalStrokes += strokes;
                break;

            case 2:
                midlet.canvas.playerScores[midlet.canvas.hole] = "" + strokes;
                if(strokes < Integer.parseInt(midlet.canvas.shotNotes[midlet.canvas.hole]))
                    midlet.canvas.shotNotes[midlet.canvas.hole] = "" + strokes;
                totalStrokes += strokes;
                break;

            default:
                repaint();
                return;
            }
            releaseImages();
            midlet.canvas.loadImages();
            midlet.canvas.menuSelection = 0;
            midlet.canvas.mainMenuItems[0] = "Start Game";
            midlet.canvas.screen = 23;
            midlet.gameTask.state = 0;
            midlet.display.setCurrent(midlet.canvas);
        } else
        if(!aiming)
        {
            // The hop-in lasts 78 ticks, ending with paint's last animation band (75–77), before
            // the aim meter starts.
            jumpFrame++;
            if(jumpFrame == 78)
                aiming = true;
        } else
        if(!shooting)
        {
            // aimAngle sweeps 0, 5, … 90 and back. Passing 85 reverses the sweep at 90, and
            // dropping below 5 reverses it at 0.
            if(aimDir == 0)
            {
                aimAngle += 5;
                if(aimAngle > 85)
                    aimDir = 1;
            } else
            if(aimDir == 1)
            {
                aimAngle -= 5;
                if(aimAngle < 5)
                    aimDir = 0;
            }
            // power sweeps in steps of 2 from 0 to 50 and back, reversing after passing 48 or
            // dropping below 2. It moves only between the two FIRE presses.
            if(powerDir == 0)
            {
                power += 2;
                if(power > 48)
                    powerDir = 1;
            } else
            if(powerDir == 1)
            {
                power -= 2;
                if(power < 2)
                    powerDir = 0;
            }
        } else
        if(digging)
        {
            // The spray plays for six ticks, digFrame 0–5, before the ball is moved.
            digFrame++;
            if(digFrame == 6)
            {
                // put the ball back before the hazard and set up the next shot
                digging = false;
                digFrame = 0;
                ballY = 120;
                // ballX −500 gives −500 / 144 = −3 (Java truncates toward zero), so 144 × −4 + 130
                // = −446, inside −576 to −432. scroll becomes 144 × (446 / 144 + 1) − 130 + 60 =
                // 506. ballX + scroll is then 60, so the ball sits at screen x 60 again.
                ballX = 144 * (ballX / 144 - 1) + 130;
                scroll = 144 * (-ballX / 144 + 1) - 130 + 60;
                shooting = false;
                launched = false;
                mouseActive = false;
                aimDir = 0;
                powerDir = 2;
                swingFrame = 0;
                manY = 71;
                startScroll = scroll;
                startBallX = ballX;
                startBallY = 120;
                distanceAcc = 0;
                heightAcc = 0;
                airFrames = 0;
                power = 0;
                falling = false;
                aiming = false;
                jumpFrame = 0;
                jumpShadowX = ballX + 120;
                moveDir = 0;
                bonusTimer = 0;
                aimAngle = 0;
                // Here the direction is chosen the same way as after a normal stop: a ball below
                // holeX + 14 is beyond the cup, so the next shot goes toward positive x.
                if(ballX < holeX + 14)
                {
                    bounceFlag = 1;
                    if(facing == 0)
                    {
                        facing = 1;
                        reloadImages = true;
                    }
                    manX = ballX - 8;
                } else
                {
                    bounceFlag = 0;
                    if(facing == 1)
                    {
                        facing = 0;
                        reloadImages = true;
                    }
                    manX = ballX - 4;
                }
            }
        } else
        if(mouseActive)
        {
            // The ball moves only during frames 12–41: 30 ticks of 4000 / 400 = 10 px, 300 px in
            // all toward negative x. scroll follows, so the ball keeps its screen x. At frame 88,
            // power 0 at ground level lets the flight branch roll the ball once more and set up
            // the next shot.
            mouseFrame++;
            if(mouseFrame >= 12 && mouseFrame < 42)
            {
                distanceAcc += 4000;
                ballX = startBallX - distanceAcc / 400;
                scroll = startScroll + distanceAcc / 400;
            }
            if(mouseFrame == 88)
            {
                power = 0;
                ballY = 120;
                mouseActive = false;
                mouseFrame = 0;
            }
        } else
        if(moveDir == 1)
        {
            // The ball rolls 2 px per tick toward negative x without changing scroll. Because the
            // step is smaller than the 15-px cup, the roll always ends in the cup. No other branch
            // runs until then.
            ballX -= 2;
            if(ballX > holeX && ballX < holeX + 15)
            {
                if(strokes <= par)
                    holeOver = true;
                else
                    holeWon = true;
            }
        } else
        if(moveDir == 2)
        {
            ballX += 2;
            if(ballX > holeX && ballX < holeX + 15)
            {
                if(strokes <= par)
                    holeOver = true;
                else
                    holeWon = true;
            }
        } else
        if(falling)
        {
            // A fixed 130-tick sequence runs once the ball has left the top. The ball and the
            // bonus image drift 4 px a tick toward negative x, 109 moving ticks or 436 px in all.
            // The ball drops 6 px a tick for ticks 1–17 (102 px). Then four 10-tick bands rise,
            // drop, rise and drop 30 px on even ticks, with level stretches in between. The bands
            // cancel, so the ball ends 102 px below where falling began.
            bonusTimer++;
            if(bonusTimer < 18)
            {
                heightAcc -= 2400;
                distanceAcc += 1600;
                bonusX -= 4;
                bonusY += 6;
                ballY = startBallY - heightAcc / 400;
                ballX = startBallX - distanceAcc / 400;
                scroll = startScroll + distanceAcc / 400;
            } else
            if(bonusTimer >= 18 && bonusTimer < 30)
            {
                distanceAcc += 1600;
                bonusX -= 4;
                ballY = startBallY - heightAcc / 400;
                ballX = startBallX - distanceAcc / 400;
                scroll = startScroll + distanceAcc / 400;
            } else
            if(bonusTimer >= 30 && bonusTimer < 40)
            {
                if(bonusTimer % 2 == 0)
                {
                    heightAcc += 2400;
                    distanceAcc += 1600;
                    bonusX -= 4;
                    bonusY -= 6;
                    ballY = startBallY - heightAcc / 400;
                    ballX = startBallX - distanceAcc / 400;
                    scroll = startScroll + distanceAcc / 400;
                }
            } else
            if(bonusTimer >= 40 && bonusTimer < 55)
            {
                distanceAcc += 1600;
                bonusX -= 4;
                ballY = startBallY - heightAcc / 400;
                ballX = startBallX - distanceAcc / 400;
                scroll = startScroll + distanceAcc / 400;
            } else
            if(bonusTimer >= 55 && bonusTimer < 65)
            {
                if(bonusTimer % 2 == 0)
                {
                    heightAcc -= 2400;
                    distanceAcc += 1600;
                    bonusX -= 4;
                    bonusY += 6;
                    ballY = startBallY - heightAcc / 400;
                    ballX = startBallX - distanceAcc / 400;
                    scroll = startScroll + distanceAcc / 400;
                }
            } else
            if(bonusTimer >= 65 && bonusTimer < 80)
            {
                distanceAcc += 1600;
                bonusX -= 4;
                ballY = startBallY - heightAcc / 400;
                ballX = startBallX - distanceAcc / 400;
                scroll = startScroll + distanceAcc / 400;
            } else
            if(bonusTimer >= 80 && bonusTimer < 90)
            {
                if(bonusTimer % 2 == 0)
                {
                    heightAcc += 2400;
                    distanceAcc += 1600;
                    bonusX -= 4;
                    bonusY -= 6;
                    ballY = startBallY - heightAcc / 400;
                    ballX = startBallX - distanceAcc / 400;
                    scroll = startScroll + distanceAcc / 400;
                }
            } else
            if(bonusTimer >= 90 && bonusTimer < 105)
            {
                distanceAcc += 1600;
                bonusX -= 4;
                ballY = startBallY - heightAcc / 400;
                ballX = startBallX - distanceAcc / 400;
                scroll = startScroll + distanceAcc / 400;
            } else
            if(bonusTimer >= 105 && bonusTimer < 115)
            {
                if(bonusTimer % 2 == 0)
                {
                    heightAcc -= 2400;
                    distanceAcc += 1600;
                    bonusX -= 4;
                    bonusY += 6;
                    ballY = startBallY - heightAcc / 400;
                    ballX = startBallX - distanceAcc / 400;
                    scroll = startScroll + distanceAcc / 400;
                }
            } else
            if(bonusTimer >= 115 && bonusTimer < 130)
            {
                distanceAcc += 1600;
                bonusX -= 4;
                ballY = startBallY - heightAcc / 400;
                ballX = startBallX - distanceAcc / 400;
                scroll = startScroll + distanceAcc / 400;
            } else
            if(bonusTimer == 130)
            {
                // At tick 130 flight resumes as a fixed shot of angle 70 and power 20 toward
                // negative x. airFrames is copied from landFrame before updateShotPhysics
                // recomputes it for power 20.
                falling = false;
                bounceFlag = 0;
                airFrames = landFrame;
                aimAngle = 70;
                power = 20;
                updateShotPhysics();
            }
        } else
        {
            // After the falling sequence the bonus image keeps rising 6 px a tick for 15 more
            // ticks. Then bonusTimer returns to 0 and paint hides it. This runs alongside the
            // flight below.
            if(bonusTimer >= 130 && bonusTimer < 145)
            {
                bonusTimer++;
                bonusX -= 4;
                bonusY -= 6;
            } else
            if(bonusTimer == 145)
                bonusTimer = 0;
            // swingFrame stops at 16. The ball leaves on frame 14 with power raised to at least
            // 20, so a shot frozen at power 6 still flies as power 20.
            if(swingFrame < 16)
                swingFrame++;
            if(swingFrame == 14)
            {
                launched = true;
                airFrames = 0;
                if(power < 20)
                    power = 20;
                updateShotPhysics();
            }
            // For power above 5, flight has three phases by airFrames: rise by velocityY until
            // apexFrame, one level tick, then fall until ballY reaches 120. Power 20 at 45° rises
            // 2000 / 400 = 5 px for 16 ticks to ballY 40, then comes down over 16 more. The
            // horizontal step is skipped whenever ballX is above 60.
            if(swingFrame >= 16)
            {
                airFrames++;
                if(power > 5)
                {
                    if(airFrames < apexFrame)
                    {
                        heightAcc += velocityY;
                        if(ballX <= 60)
                        {
                            distanceAcc += velocityX;
                            ballX = startBallX - distanceAcc / 400;
                            scroll = startScroll + distanceAcc / 400;
                        }
                        ballY = startBallY - heightAcc / 400;
                        if(ballY >= 120)
                            ballY = 120;
                    } else
                    if(airFrames >= apexFrame && airFrames < landFrame)
                    {
                        if(ballX <= 60)
                        {
                            distanceAcc += velocityX;
                            ballX = startBallX - distanceAcc / 400;
                            scroll = startScroll + distanceAcc / 400;
                        }
                    } else
                    if(airFrames >= landFrame && ballY < 120)
                    {
                        heightAcc -= velocityY;
                        if(ballX <= 60)
                        {
                            distanceAcc += velocityX;
                            ballX = startBallX - distanceAcc / 400;
                            scroll = startScroll + distanceAcc / 400;
                        }
                        ballY = startBallY - heightAcc / 400;
                        if(ballY >= 120)
                            ballY = 120;
                    }
                } else
                {
                    // At power 5 or less the ball stays at ground level and moves by the last
                    // velocityX. The landing test below then runs on every tick.
                    if(ballX <= 60)
                    {
                        distanceAcc += velocityX;
                        ballX = startBallX - distanceAcc / 400;
                        scroll = startScroll + distanceAcc / 400;
                    }
                    ballY = 120;
                }
                checkObstacleHits();
                // Climbing above y −40 starts the falling sequence, with the bonus image 25 px
                // left of and 95 px above the ball. Power 50 at 45° rises 8 px a tick, so ballY is
                // 120 − 8 × 21 = −48 after 21 ticks, before its apex at 28.
                if(ballY < -40)
                {
                    falling = true;
                    bonusTimer = 1;
                    bonusX = ballX - 25;
                    bonusY = ballY - 95;
                }
                // The landing is classified first. A ball with power left then bounces and loses 5
                // each time: 20 lands and bounces at 15, then 10, then 5. At 5 the ball only
                // rolls, drops to 0 on its next ground test, and the tick after that sets up the
                // next shot.
                if(ballY == 120)
                {
                    checkHoleTerrain();
                    if(power == 0)
                    {
                        shooting = false;
                        launched = false;
                        mouseActive = false;
                        aimDir = 0;
                        powerDir = 2;
                        swingFrame = 0;
                        manY = 71;
                        // The next shot starts from where the ball rests. startBallX and
                        // startScroll take the current values, so later flight keeps ballX +
                        // scroll constant from here.
                        startScroll = scroll;
                        startBallX = ballX;
                        startBallY = 120;
                        distanceAcc = 0;
                        heightAcc = 0;
                        airFrames = 0;
                        power = 0;
                        aimAngle = 0;
                        mouseFrame = 0;
                        // A ball resting above x 60 is put back at 58 with scroll 0, the tee
                        // position.
                        if(ballX > 60)
                        {
                            startBallX = 58;
                            ballX = 58;
                            startScroll = 0;
                            scroll = 0;
                            distanceAcc = 0;
                        }
                        // With holeX −2095, ballX −2120 is below −2081, so the ball lies beyond
                        // the cup. The next shot goes toward positive x (bonusFlag 1), with the
                        // right-facing golfer 8 px left of the ball. Otherwise it goes toward
                        // negative x, with the left-facing golfer 4 px left. A change of facing
                        // raises reloadImages, so the next tick loads that set and paint waits for
                        // it.
                        if(ballX < holeX + 14)
                        {
                            bounceFlag = 1;
                            if(facing == 0)
                            {
                                facing = 1;
                                reloadImages = true;
                            }
                            manX = ballX - 8;
                        } else
                        {
                            bounceFlag = 0;
                            if(facing == 1)
                            {
                                facing = 0;
                                reloadImages = true;
                            }
                            manX = ballX - 4;
                        }
                        falling = false;
                        // aiming false with jumpFrame 0 replays the hop-in, which starts again 120
                        // px right of the ball.
                        aiming = false;
                        jumpFrame = 0;
                        jumpShadowX = ballX + 120;
                        moveDir = 0;
                        bonusTimer = 0;
                    } else
                    {
                        power -= 5;
                        if(power < 0)
                            power = 0;
                        // airFrames 0 restarts the rise, level and fall cycle, using the apexFrame
                        // of the lower power.
                        airFrames = 0;
                        updateShotPhysics();
                    }
                }
            }
        }
        repaint();
    }

    /**
     * This is written when a hole ends: replaced in roundMode 0 and summed in modes 1 and 2.
     * loadHole does not clear it.
     */
    int totalStrokes;
    /**
     * This is the world x 120 px beyond the ball where the hop-in starts. paint subtracts a
     * growing offset from it.
     */
    int jumpShadowX;
    int jumpFrame;
    /**
     * 0 means idle, 1–130 the falling sequence, and 130–144 the bonus image leaving.
     */
    int bonusTimer;
    int bonusX;
    int bonusY;
    /**
     * 0 means no roll, 1 a roll toward negative x and 2 a roll toward positive x, each at 2 px a
     * tick into the cup.
     */
    int moveDir;
    int mouseFrame;
    /**
     * These index objectTypes and objectX for the entry and exit holes of the current carry.
     */
    int mouseHole;
    int targetHole;
    int strokes;
    int par;
    int holeYards;
    int digFrame;
    /**
     * This is the world x of the cup's left edge; the cup window is holeX to holeX + 15,
     * exclusive.
     */
    int holeX;
    /**
     * These hold the values at the start of the current movement. ballX, ballY and scroll are
     * rebuilt from them plus distanceAcc or heightAcc divided by 400.
     */
    int startScroll;
    int startBallX;
    int startBallY;
    /**
     * Travel is kept in 1/400 px. Positive distanceAcc moves the ball toward negative x, and
     * positive heightAcc lifts it (a lower ballY).
     */
    int distanceAcc;
    int heightAcc;
    /**
     * Counts ticks since launch or the last bounce, and is compared with apexFrame and landFrame.
     */
    int airFrames;
    /**
     * Sets the horizontal direction: 0 toward negative x, with velocityX positive, and 1 toward
     * positive x.
     */
    int bounceFlag;
    int manX;
    int manY;
    int ballX;
    /**
     * 120 is ground level. Flight clamps ballY to it, and landings test for it exactly.
     */
    int ballY;
    int scroll;
    /**
     * power comes from the meter as 0–50 and is at least 20 at launch. Each obstacle hit then cuts
     * it by 12, with a floor of 10, and each bounce by 5.
     */
    int power;
    int aimAngle;
    /**
     * 0 means the angle is rising, 1 falling and 2 frozen by the first FIRE press.
     */
    int aimDir;
    /**
     * 0 means power is rising, 1 falling and 2 held.
     */
    int powerDir;
    int swingFrame;
    /**
     * 0 uses the left-facing sprites, for shots toward negative x, and 1 the right-facing ones. It
     * picks the set that loadImages and tick load.
     */
    int facing;
    /**
     * Per-tick steps in 1/400 px, set by updateShotPhysics.
     */
    int velocityX;
    int velocityY;
    /**
     * Rising stops at apexFrame. In every band updateShotPhysics sets landFrame to apexFrame + 1,
     * so the ball holds level for one tick.
     */
    int apexFrame;
    int landFrame;
    boolean returnPending;
    boolean paused;
    boolean holeWon;
    boolean shooting;
    boolean launched;
    boolean digging;
    boolean holeOver;
    boolean mouseActive;
    boolean falling;
    boolean aiming;
    /**
     * Set when facing changes. tick then swaps the golfer sprites, and paint draws nothing until
     * the swap is done.
     */
    boolean reloadImages;
    Golf240 midlet;
    int terrainTypes[];
    /**
     * Parallel to objectX. Every layout lists its objects in falling world x.
     */
    int objectTypes[];
    int objectX[];
    Random random;
    Image angleRight;
    Image holeImage;
    Image manLeft1;
    Image manLeft2;
    Image manLeft3;
    Image manLeft4;
    Image manLeft5;
    Image manLeft6;
    Image manRight1;
    Image manRight2;
    Image manRight3;
    Image manRight4;
    Image manRight5;
    Image manRight6;
    Image mouse1;
    Image mouse2;
    Image mouse3;
    Image mouse4;
    Image holeSprite1;
    Image holeSprite2;
    Image jumpSprite1;
    Image jumpSprite2;
    Image jumpSprite3;
    Image jumpSprite4;
    Image parLabel;
    Image holeLabel;
    Image bonusImage;
    Image carImage;
    Image treeImage;
    Image strokesLabel;
    Image yardsLabel;
    Image spray1;
    Image spray2;
    Image powerBg;
    Image angleLeft;
    Image powerText;
    Image ballImage;
    Image cloudGrass;
    Image cloudLake;
    Image cloudSand1;
    Image cloudSand2;
    Image distantGrass;
    Image distantTree;
    Image digitImages[] = new Image[10];
}
