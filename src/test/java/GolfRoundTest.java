import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class GolfRoundTest {
    GameDriver driver;
    Golf240 game;
    GolfCanvas menu;
    GolfGameCanvas play;

    @Before
    public void start() throws Exception {
        driver = new GameDriver();
        game = driver.game;
        menu = game.canvas;
        play = game.helpScreen;
    }

    /** Waits for the swing meter, then stops the angle and the power where asked. */
    void shot(int angle, int power) throws Exception {
        while (!play.aiming) {
            driver.tick();
        }
        while (play.aimAngle != angle) {
            driver.tick();
        }
        driver.press(GameDriver.FIRE);
        while (play.power < power) {
            driver.tick();
        }
        driver.press(GameDriver.FIRE);
        for (int i = 0; i < 1000 && play.swungLeft && !play.holeOver && !play.holeWon; i++) {
            driver.tick();
        }
    }

    /** From the splash to the first hole of a round of the given type (0 practise, 1 nine, 2 eighteen). */
    void startRound(int roundType) throws Exception {
        for (int i = 0; i < 25 && menu.screen == 0; i++) {
            driver.tick();
        }
        assertEquals("the splash bar fills, then the intro", 1, menu.screen);
        driver.press(GameDriver.FIRE);
        assertEquals("main menu", 2, menu.screen);
        assertEquals("Start Game", menu.mainMenuItems[menu.menuSelection]);
        driver.press(GameDriver.FIRE);
        assertEquals("game intro", 10, menu.screen);
        driver.press(GameDriver.FIRE);
        assertEquals("round type", 21, menu.screen);
        for (int i = 0; i < roundType; i++) {
            driver.press(GameDriver.DOWN);
        }
        driver.press(GameDriver.FIRE);
        assertEquals("hole info", 22, menu.screen);
    }

    /** Plays the first hole from the tee: three full shots, then one at power 30 sinks it. */
    void playFirstHole() throws Exception {
        driver.press(GameDriver.FIRE);
        assertSame(play, game.display.getCurrent());
        shot(45, 50);
        assertEquals(1, play.strokes);
        assertTrue("the ball flew toward the hole", play.ballX < -600);
        shot(45, 50);
        shot(45, 50);
        shot(45, 30);
        driver.tick();
    }

    @Test
    public void aHoleIsPlayedToItsScorecard() throws Exception {
        startRound(1);
        assertEquals(0, menu.hole);
        playFirstHole();
        assertSame(menu, game.display.getCurrent());
        assertEquals("scorecard", 23, menu.screen);
        assertEquals(0, game.gameTask.state);
        List<String> card = ScreenText.of(menu);
        assertEquals("total", "4", card.get(0));
        assertEquals("hole 1, par 3, 4 strokes, best 4", "[1, 3, 4, 4]", card.subList(1, 5).toString());
        assertEquals("holes not played yet", "-", card.get(6 + 1));
    }
}
