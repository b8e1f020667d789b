/*
 * Runs the menu and between-hole screens of a golf game on a 240-pixel-wide canvas: a splash bar,
 * intro, main and pause menus, text pages, top scores, hole previews, scorecards, a
 * score-submission prompt and a country picker. One integer screen code picks what paint draws and
 * how keyPressed and confirmSelection react. Several codes (12, 16, 30 to 33) are acted on inside
 * paint, which then moves screen to a lasting code. Confirming a hole preview hands the display to
 * the play canvas and sets the shared game task state. The scorecard then leads to the next hole
 * preview or to the submission prompt, whose answers route to the splash screen and on to the
 * country picker, which saves player info to the state store.
 */
import com.nokia.mid.ui.DirectUtils;
import com.nokia.mid.ui.FullCanvas;

import java.io.IOException;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;

/**
 * Menu canvas: splash, menus, hole information, scorecard rendering and user input handling.
 */
public final class GolfCanvas extends FullCanvas {

    // Owning MIDlet reference
    Golf240 game;

    // Screen state tracking
    int screen;          // 0=splash, 1=intro, 2=main menu, 3=pause menu, 10=game intro text,
                        // 11=instructions, 12=sound toggle, 13=top score, 14=global score, 15=about,
                        // 16=exit, 21=round type selection, 22=hole info, 23=scorecard,
                        // 29=score submission query, 30-33=pause menu actions, 60=country selection
    int soundOff;        // Sound enabled/disabled flag
    /**
     * Index into mainMenuItems on screen 2 or pauseMenuItems on screen 3; confirming adds 10 or 30
     * to it to get the next screen code, so the order of those arrays fixes which screen each item
     * opens.
     */
    int menuSelection;   // Selected menu item index
    /**
     * Raised by 5 on each paint of screen 0; it is also the width in pixels of the black bar,
     * which is 100 wide, so 20 paints fill it.
     */
    int splashProgress;  // Splash screen loading progress (0-100)
    /**
     * Practice picks it at random in confirmSelection; 9- and 18-hole rounds start it at 0 and
     * step it by one per scorecard confirm.
     */
    int hole;            // Current hole index (0-17)
    /**
     * Index 0 to 25 into both alphabet and countryLists, so letter and country row stay in step.
     */
    int countryIndex;    // Selected country letter
    /**
     * Index into countryLists[countryIndex]; reset to 0 whenever the letter changes, because rows
     * differ in length and an old index could run past a shorter row.
     */
    int countryItem;     // Selected country within letter
    /**
     * Moved between 0 and 1 by DOWN and UP on screen 10, and set back to 0 when that screen is
     * confirmed.
     */
    int playChoice;      // Selection toggled on the game intro screen
    /**
     * Also serves as the highlighted row when screen 21 draws practiceModes, so its value is the
     * index of the chosen mode.
     */
    int roundMode;       // 0=practice, 1=9 holes, 2=18 holes
    /**
     * Only changed by UP and DOWN while the scorecard shows an 18-hole round; page 1 offsets every
     * hole index by 9.
     */
    int scorePage;       // Scorecard page (0: holes 1-9, 1: holes 10-18)
    /**
     * The scorecard reads these, but the hole preview draws each par from hard-coded digit images
     * that match this table, so a par change has to be made in both places.
     */
    int[] holePars = {3, 5, 4, 4, 4, 3, 4, 4, 4, 4, 5, 4, 4, 3, 4, 5, 3, 5}; // Par for each hole

    // Loaded images
    Image moreImage;
    /**
     * Background for screen 23; scorecard text is drawn over it at fixed positions.
     */
    Image scoreCardImage;
    /**
     * Caption images on the hole preview panel, drawn at x 90 beside the digit images.
     */
    Image distImage;
    Image parImage;
    Image holeImage;
    /**
     * Centred in the splash screen above the progress bar.
     */
    Image logoImage;
    /**
     * Shown full screen on screen 1 until the player confirms.
     */
    Image introImage;
    /**
     * Drawn at the foot of the country picker.
     */
    Image pressImage;
    /**
     * Shared backdrop of the menus and the text pages.
     */
    Image menuBgImage;
    /**
     * One map per hole, picked in the hole preview by the hole index plus one.
     */
    Image courseMap1, courseMap2, courseMap3, courseMap4, courseMap5, courseMap6;
    Image courseMap7, courseMap8, courseMap9, courseMap10, courseMap11, courseMap12;
    Image courseMap13, courseMap14, courseMap15, courseMap16, courseMap17, courseMap18;
    /**
     * Stays null if creating or realizing it failed; every stop or start call is wrapped in a
     * catch, so sound is then skipped.
     */
    Player midiPlayer;
    /**
     * Slot n holds the image for digit n; the hole preview builds its hole number, par and
     * distance from these.
     */
    Image[] digitImages = new Image[10]; // Digits 0-9 for hole info display

    // Per-hole entries parsed from the state store
    String[] shotNotes = new String[18];
    /**
     * Shown in the scorecard score column only for holes up to the current one.
     */
    String[] playerScores = new String[18];

    // Menu items
    String[] mainMenuItems = {"Start Game", "Instructions", "Sound ON", "Top Score",
            "Global Scorecard", "About Sampleworks", "Exit"};
    /**
     * Order maps to screen codes 30 to 33: continue, new game, main menu, exit.
     */
    String[] pauseMenuItems = {"Continue Game", "New Game", "Main menu", "Exit"};
    /**
     * Index equals roundMode: 0 practice, 1 nine holes, 2 eighteen holes.
     */
    String[] practiceModes = {"practise", "9 hole", "18 hole"};
    /**
     * Text of screen 14, drawn over the menu backdrop with Back and Continue labels.
     */
    String[] globalScoreInfo = {"Retrieval of Global", "Scorecard will depend", "on carrier networks",
            "and handset compatibility"};
    String[] aboutLines = {"Did you know that Fugu", "is a fatal delicacy?", "Now experience the same",
            "heart pounding but yet", "deliciously prepared", "menu of games @",
            "www.sampleworks.example.", "What r u waiting for?", "Get Hooked!"};
    /**
     * Parallel to countryLists; the picker shows at most 15 of these 26 letters at once.
     */
    String[] alphabet = {"a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k", "l", "m",
            "n", "o", "p", "q", "r", "s", "t", "u", "v", "w", "x", "y", "z"};
    /**
     * Text of the submission prompt, screen 29.
     */
    String[] scorecardInfo = {"Submit your score to", "compete with gamers", "all round the globe.",
            "(This feature will", "depend on carrier ", "networks and handset", "compatibility.)"};
    String[] gopherInfo = {"Play a round at the Gopher", "Golf Club, where your", "trusted personal gopher",
            "will assist you with the", "right clubs and insights", "that can be gained only",
            "from years of actually", "living beneath the golf", "course. With the help of",
            "this burrowing rodent and", "his extended family, lower", "your golf handicap to a",
            "level that would make most", "professionals jealous."};
    String[] tutorialLines = {"Press Joystick/5 to", "select angle and press", "again to select power",
            "for each shot. Sink", "the golf ball in the", "hole with the minimum", "strokes to move to the",
            "next hole."};
    /**
     * One row per letter of alphabet; every row ends with "other", so none is empty and the wrap
     * arithmetic in keyPressed always has a last index.
     */
    String[][] countryLists; // Countries organized by first letter

    /**
     * Builds the country table, prepares the intro music, loads every image, then splits the
     * stored hole notes into shotNotes. It reads game.stateStore, so the store must already hold
     * its data when this canvas is created.
     */
    public GolfCanvas(Golf240 game) {
        this.game = game;

        // Initialize country lists
        countryLists = new String[][]{
                {"Algeria", "Argentina", "Armenia", "Australia", "Austria", "Azerbaijan", "other"},
                {"Bahrain", "Bangladesh", "Belgium", "Bolivia", "Bosnia", "Botswana", "Brazil", "Brunei", "Bulgaria", "other"},
                {"Cambodia", "Canada", "Chile", "China", "Colombia", "Croatia", "Cuba", "Cyprus", "Czech Republic", "other"},
                {"Denmark", "other"},
                {"Ecuador", "Egypt", "Estonia", "Ethiopia", "other"},
                {"Finland", "France", "other"},
                {"Germany", "Ghana", "Greece", "other"},
                {"Hong Kong", "Hungary", "other"},
                {"India", "Indonesia", "Iran", "Ireland", "Israel", "Italy", "other"},
                {"Jamaica", "Japan", "Jordan", "other"},
                {"Kazakhstan", "Kenya", "Kuwait", "other"},
                {"Latvia", "Lebanon", "Libya", "Lithuania", "other"},
                {"Macao", "Macedonia", "Malaysia", "Mauritius", "Mexico", "Morocco", "other"},
                {"Namibia", "Nepal", "Netherlands", "New Zealand", "Nigeria", "Norway", "other"},
                {"Oman", "other"},
                {"Pakistan", "Paraguay", "Peru", "Philippines", "Poland", "Portugal", "other"},
                {"Qatar", "other"},
                {"Romania", "Russia", "other"},
                {"Saudi Arabia", "Serbia", "Singapore", "Slovakia", "Slovenia", "South Africa",
                        "Spain", "Sri Lanka", "Sweden", "Switzerland", "Syria", "other"},
                {"Taiwan", "Tanzania", "Thailand", "Turkey", "other"},
                {"Uganda", "Ukraine", "United Arab Emirates", "United Kingdom", "United States",
                        "Uruguay", "other"},
                {"Venezuela", "Vietnam", "other"},
                {"other"},
                {"other"},
                {"Yemen", "other"},
                {"Zambia", "Zimbabwe", "other"}
        };

        // Initialize MIDI player
        try {
            // The player is only realized here; it is started and stopped later by the sound
            // toggle, resume and the hole start.
            midiPlayer = Manager.createPlayer(
                    getClass().getResourceAsStream("/sound/intro.mid"), "audio/midi");
            midiPlayer.realize();
        } catch (IOException e) {
            // Failure is printed and midiPlayer stays null; the canvas still builds.
            System.out.println("" + e);
        } catch (MediaException e) {
            e.printStackTrace();
        }

        // Loaded before the first paint, since paint draws these images with no null checks.
        loadImages();

        // Parse hole notes from serialized state
        int count = 0;
        // Each "&&"-terminated segment fills the next shotNotes slot, and holeData is consumed as
        // it goes. Text after the last "&&" stays in holeData. More than 18 segments would index
        // past shotNotes.
        while (game.stateStore.holeData.indexOf("&&") != -1) {
            // Example: holeData "a&&b&&c" gives shotNotes[0] = "a", shotNotes[1] = "b" and leaves
            // "c" in holeData.
            shotNotes[count] = game.stateStore.holeData.substring(0,
                    game.stateStore.holeData.indexOf("&&"));
            game.stateStore.holeData = game.stateStore.holeData.substring(
                    game.stateStore.holeData.indexOf("&&") + 2);
            count++;
        }
    }

    /**
     * Loads every image in one try block, so the first failure stops the rest of the list from
     * loading too, and all images after it also stay null.
     */
    void loadImages() {
        try {
            logoImage = Image.createImage("/fuguLogo.png");
            introImage = Image.createImage("/intro.png");
            pressImage = Image.createImage("/pess.png");
            menuBgImage = Image.createImage("/menubg.png");
            Image.createImage("/arrow.png");  // Result not used
            courseMap1 = Image.createImage("/map/1.png");
            courseMap2 = Image.createImage("/map/2.png");
            courseMap3 = Image.createImage("/map/3.png");
            courseMap4 = Image.createImage("/map/4.png");
            courseMap5 = Image.createImage("/map/5.png");
            courseMap6 = Image.createImage("/map/6.png");
            courseMap7 = Image.createImage("/map/7.png");
            courseMap8 = Image.createImage("/map/8.png");
            courseMap9 = Image.createImage("/map/9.png");
            courseMap10 = Image.createImage("/map/10.png");
            courseMap11 = Image.createImage("/map/11.png");
            courseMap12 = Image.createImage("/map/12.png");
            courseMap13 = Image.createImage("/map/13.png");
            courseMap14 = Image.createImage("/map/14.png");
            courseMap15 = Image.createImage("/map/15.png");
            courseMap16 = Image.createImage("/map/16.png");
            courseMap17 = Image.createImage("/map/17.png");
            courseMap18 = Image.createImage("/map/18.png");
            distImage = Image.createImage("/panel/dist.png");
            parImage = Image.createImage("/panel/par.png");
            holeImage = Image.createImage("/panel/hole.png");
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
            scoreCardImage = Image.createImage("/scoreCard.png");
            moreImage = Image.createImage("/more.png");
        } catch (Exception e) {
            // Images that failed to load stay null
        }
    }

    // Draw a selectable menu with highlighted item
    private void drawMenu(Graphics g, String[] items, int selectedIndex, int yStart) {
        // Each item is a white box 124 by 15 at x 58, centred on x 120, with rows 22 pixels apart.
        // Example: yStart 100 puts item 3 at y 166 and its text at y 170. Both branches draw the
        // same box; only the font marks the selection.
        for (int i = 0; i < items.length; i++) {
            if (i == selectedIndex) {
                g.setColor(255, 255, 255);
                g.fillRect(58, yStart + i * 22, 124, 15);
                g.setColor(153, 153, 153);
                g.drawRect(58, yStart + i * 22, 124, 15);
                g.setColor(0, 0, 0);
                g.drawRect(59, yStart + i * 22 + 1, 122, 13);
                GameResources.drawText(g, items[i], 120, yStart + i * 22 + 4, 
                        20, 0, GameResources.fontSelected);
            } else {
                g.setColor(255, 255, 255);
                g.fillRect(58, yStart + i * 22, 124, 15);
                g.setColor(153, 153, 153);
                g.drawRect(58, yStart + i * 22, 124, 15);
                g.setColor(0, 0, 0);
                g.drawRect(59, yStart + i * 22 + 1, 122, 13);
                GameResources.drawText(g, items[i], 120, yStart + i * 22 + 4,
                        20, 0, GameResources.fontNormal);
            }
        }
    }

    /**
     * Draws each string on its own line at yStart + i * lineHeight with the normal style; every
     * caller passes x 120.
     */
    private void drawTextLines(Graphics g, String[] lines, int x, int yStart, int lineHeight) {
        for (int i = 0; i < lines.length; i++) {
            GameResources.drawStyledText(g, lines[i], x, yStart + i * lineHeight, 
                    20 | 0, GameResources.styleNormal);
        }
    }

    /**
     * Draws the current screen code and also drives transitions: the splash advances itself, and
     * codes 10, 12, 16 and 30 to 33 change screen, the display or the sound from inside paint.
     * When a case only changes screen, nothing is drawn in that pass; the new screen appears the
     * next time paint runs.
     */
    public final void paint(Graphics g) {
        DirectUtils.getDirectGraphics(g);

        switch (screen) {
            case 0:
                // Splash screen
                g.setColor(255, 255, 255);
                g.fillRect(0, 0, 240, 300);
                // Must stay a divisor of 100 so the count lands exactly on 100, which the equality
                // test below needs.
                splashProgress += 5;
                // Anchor 1 | 2 is Graphics.HCENTER | VCENTER, so the logo is centred on (120,
                // 150).
                g.drawImage(logoImage, 120, 150, 1 | 2);
                g.setColor(255, 0, 0);
                g.fillRect(70, 250, 100, 8);
                g.setColor(0, 0, 0);
                // Red underlay 100 wide with a black fill of splashProgress pixels: after 10
                // paints the bar is half black.
                g.fillRect(70, 250, splashProgress, 8);
                if (splashProgress == 100) {
                    // Reset to 0 so a later return to screen 0 would run the bar again from empty.
                    screen = 1;
                    splashProgress = 0;
                }
                break;

            case 1:
                // Intro screen
                g.drawImage(introImage, 0, 0, 16 | 4);
                break;

            case 2:
                // Main menu
                g.drawImage(menuBgImage, 0, 0, 16 | 4);
                // Items start at y 100; menuSelection is shared with the pause menu and is kept in
                // range by keyPressed.
                drawMenu(g, mainMenuItems, menuSelection, 100);
                break;

            case 3:
                // Pause menu
                g.drawImage(menuBgImage, 0, 0, 16 | 4);
                // Same layout as the main menu, with the four pause items.
                drawMenu(g, pauseMenuItems, menuSelection, 100);
                break;

            case 10:
                // Game intro text, or switch to the game screen when a return is pending
                if (game.gameCanvas.returnPending) {
                    try {
                        if (soundOff == 0) {
                            midiPlayer.stop();
                        }
                    } catch (Exception e) {
                    }
                    // The task state is set before the display switches so the game loop is in
                    // play mode when gameCanvas appears.
                    game.gameTask.state = 1;
                    // Cleared so the next visit to screen 10 shows the intro text instead of
                    // jumping back into play.
                    game.gameCanvas.returnPending = false;
                    // The play canvas images are reloaded before it is made current, as on a fresh
                    // hole start.
                    game.gameCanvas.loadImages();
                    game.display.setCurrent(game.gameCanvas);
                } else {
                    g.drawImage(menuBgImage, 0, 0, 16 | 4);
                    // Shown when no return is pending, which is what New Game (screen 31)
                    // arranges.
                    drawTextLines(g, gopherInfo, 120, 95, 13);
                }
                break;

            case 11:
                // Tutorial
                g.drawImage(menuBgImage, 0, 0, 16 | 4);
                // The player leaves this page with the confirm key, which returns to the main
                // menu.
                drawTextLines(g, tutorialLines, 120, 120, 14);
                break;

            case 12:
                // Toggle sound
                if (soundOff == 0) {
                    // Reached from main menu item 2; the label text of that item is rewritten so
                    // the menu shows the new state.
                    soundOff = 1;
                    mainMenuItems[2] = "Sound OFF";
                    // Set back to 2 before repaint so the main menu is drawn next and the toggle
                    // runs only once per selection.
                    screen = 2;
                    repaint();
                    try {
                        midiPlayer.stop();
                    } catch (Exception e) {
                    }
                } else {
                    // soundOff 0 means music on; switching back restarts the player.
                    soundOff = 0;
                    mainMenuItems[2] = "Sound ON";
                    screen = 2;
                    repaint();
                    try {
                        midiPlayer.start();
                    } catch (Exception e) {
                    }
                }
                break;

            case 13:
                // Top scores
                g.drawImage(menuBgImage, 0, 0, 16 | 4);
                // Row 0 of each array is a column heading, rows 1 to 5 are the five stored
                // entries, so the loop runs 6 times.
                String[] rowLabels = {"Top5", "1", "2", "3", "4", "5"};
                String[] names = {"Name", game.stateStore.playerNames[0], 
                        game.stateStore.playerNames[1], game.stateStore.playerNames[2],
                        game.stateStore.playerNames[3], game.stateStore.playerNames[4]};
                String[] scores = {"Score", "" + game.stateStore.playerScores[0],
                        "" + game.stateStore.playerScores[1], "" + game.stateStore.playerScores[2],
                        "" + game.stateStore.playerScores[3], "" + game.stateStore.playerScores[4]};
                for (int i = 0; i < 6; i++) {
                    // Font face 0, style 0, size 8 are Font.FACE_SYSTEM, STYLE_PLAIN and
                    // SIZE_SMALL.
                    g.setFont(Font.getFont(0, 0, 8));
                    g.setColor(255, 255, 255);
                    // Anchor 1 | 16 is HCENTER | TOP, so each column is centred on x 67, 115 or
                    // 172.
                    g.drawString(rowLabels[i], 67, 117 + i * 25, 1 | 16);
                    g.drawString(names[i], 115, 117 + i * 25, 1 | 16);
                    g.drawString(scores[i], 172, 117 + i * 25, 1 | 16);
                    g.setColor(255, 0, 0);
                    // Red rule 18 pixels below each row: row 0 text at y 117, its line at y 135.
                    g.drawLine(35, 135 + i * 25, 200, 135 + i * 25);
                }
                break;

            case 14:
                // Global score info
                g.drawImage(menuBgImage, 0, 0, 16 | 4);
                drawTextLines(g, globalScoreInfo, 120, 120, 14);
                // Labels for the two keys handled in keyPressed: key code -7 returns to the menu,
                // -6 opens the options screen.
                GameResources.drawStyledText(g, "Back", 200, 260, 20 | 0, GameResources.styleNormal);
                GameResources.drawStyledText(g, "Continue", 50, 260, 20 | 0, GameResources.styleNormal);
                break;

            case 15:
                // About screen
                g.drawImage(menuBgImage, 0, 0, 16 | 4);
                // The player leaves this page with the confirm key, which returns to the main
                // menu.
                drawTextLines(g, aboutLines, 120, 110, 14);
                break;

            case 16:
                // Exit
                try {
                    // Null check covers a player that failed to build in the constructor.
                    if (midiPlayer != null) {
                        midiPlayer.stop();
                    }
                } catch (Exception e) {
                }
                // The MIDlet is told to shut down before the closing screen object is created and
                // shown.
                game.destroyApp(false);
                new VSERV_BCI_CLASS_000(game).showAtEnd();
                break;

            case 21:
                // Round type selection
                g.drawImage(menuBgImage, 0, 0, 16 | 4);
                // The highlighted row is roundMode itself, so the player's choice is read straight
                // from it on confirm.
                drawMenu(g, practiceModes, roundMode, 100);
                break;

            case 22:
                // Hole information display
                g.setColor(154, 212, 50);
                // Green field for the map above a black strip and a white panel below y 254 that
                // holds the captions and digits.
                g.fillRect(0, 0, 240, 249);
                g.setColor(0, 0, 0);
                g.fillRect(0, 249, 240, 5);
                g.setColor(255, 255, 255);
                g.fillRect(0, 254, 240, 66);
                g.drawImage(holeImage, 90, 265, 16 | 4);
                g.drawImage(parImage, 90, 281, 16 | 4);
                g.drawImage(distImage, 90, 299, 16 | 4);

                // Draw hole map, hole number, par and distance
                switch (hole) {
                    // Each case draws the hole's map centred at (120, 130), its hole number at x
                    // 130 (two digits at 130 and 138 from hole 10 on), its par at x 122 and three
                    // distance digits at x 130, 138 and 146. Example: hole index 9 shows "10", par
                    // 4 and distance 3, 3, 5.
                    case 0:
                        g.drawImage(courseMap1, 120, 130, 1 | 2);
                        g.drawImage(digitImages[1], 130, 265, 16 | 4);
                        g.drawImage(digitImages[3], 122, 281, 16 | 4);
                        g.drawImage(digitImages[2], 130, 299, 16 | 4);
                        g.drawImage(digitImages[1], 138, 299, 16 | 4);
                        g.drawImage(digitImages[8], 146, 299, 16 | 4);
                        break;
                    case 1:
                        g.drawImage(courseMap2, 120, 130, 1 | 2);
                        g.drawImage(digitImages[2], 130, 265, 16 | 4);
                        g.drawImage(digitImages[5], 122, 281, 16 | 4);
                        g.drawImage(digitImages[4], 130, 299, 16 | 4);
                        g.drawImage(digitImages[4], 138, 299, 16 | 4);
                        g.drawImage(digitImages[5], 146, 299, 16 | 4);
                        break;
                    case 2:
                        g.drawImage(courseMap3, 120, 130, 1 | 2);
                        g.drawImage(digitImages[3], 130, 265, 16 | 4);
                        g.drawImage(digitImages[4], 122, 281, 16 | 4);
                        g.drawImage(digitImages[3], 130, 299, 16 | 4);
                        g.drawImage(digitImages[0], 138, 299, 16 | 4);
                        g.drawImage(digitImages[3], 146, 299, 16 | 4);
                        break;
                    case 3:
                        g.drawImage(courseMap4, 120, 130, 1 | 2);
                        g.drawImage(digitImages[4], 130, 265, 16 | 4);
                        g.drawImage(digitImages[4], 122, 281, 16 | 4);
                        g.drawImage(digitImages[3], 130, 299, 16 | 4);
                        g.drawImage(digitImages[5], 138, 299, 16 | 4);
                        g.drawImage(digitImages[2], 146, 299, 16 | 4);
                        break;
                    case 4:
                        g.drawImage(courseMap5, 120, 130, 1 | 2);
                        g.drawImage(digitImages[5], 130, 265, 16 | 4);
                        g.drawImage(digitImages[4], 122, 281, 16 | 4);
                        g.drawImage(digitImages[3], 130, 299, 16 | 4);
                        g.drawImage(digitImages[2], 138, 299, 16 | 4);
                        g.drawImage(digitImages[7], 146, 299, 16 | 4);
                        break;
                    case 5:
                        g.drawImage(courseMap6, 120, 130, 1 | 2);
                        g.drawImage(digitImages[6], 130, 265, 16 | 4);
                        g.drawImage(digitImages[3], 122, 281, 16 | 4);
                        g.drawImage(digitImages[1], 130, 299, 16 | 4);
                        g.drawImage(digitImages[6], 138, 299, 16 | 4);
                        g.drawImage(digitImages[8], 146, 299, 16 | 4);
                        break;
                    case 6:
                        g.drawImage(courseMap7, 120, 130, 1 | 2);
                        g.drawImage(digitImages[7], 130, 265, 16 | 4);
                        g.drawImage(digitImages[4], 122, 281, 16 | 4);
                        g.drawImage(digitImages[3], 130, 299, 16 | 4);
                        g.drawImage(digitImages[1], 138, 299, 16 | 4);
                        g.drawImage(digitImages[2], 146, 299, 16 | 4);
                        break;
                    case 7:
                        g.drawImage(courseMap8, 120, 130, 1 | 2);
                        g.drawImage(digitImages[8], 130, 265, 16 | 4);
                        g.drawImage(digitImages[4], 122, 281, 16 | 4);
                        g.drawImage(digitImages[3], 130, 299, 16 | 4);
                        g.drawImage(digitImages[0], 138, 299, 16 | 4);
                        g.drawImage(digitImages[3], 146, 299, 16 | 4);
                        break;
                    case 8:
                        g.drawImage(courseMap9, 120, 130, 1 | 2);
                        g.drawImage(digitImages[9], 130, 265, 16 | 4);
                        g.drawImage(digitImages[4], 122, 281, 16 | 4);
                        g.drawImage(digitImages[3], 130, 299, 16 | 4);
                        g.drawImage(digitImages[7], 138, 299, 16 | 4);
                        g.drawImage(digitImages[6], 146, 299, 16 | 4);
                        break;
                    case 9:
                        g.drawImage(courseMap10, 120, 130, 1 | 2);
                        g.drawImage(digitImages[1], 130, 265, 16 | 4);
                        g.drawImage(digitImages[0], 138, 265, 16 | 4);
                        g.drawImage(digitImages[4], 122, 281, 16 | 4);
                        g.drawImage(digitImages[3], 130, 299, 16 | 4);
                        g.drawImage(digitImages[3], 138, 299, 16 | 4);
                        g.drawImage(digitImages[5], 146, 299, 16 | 4);
                        break;
                    case 10:
                        g.drawImage(courseMap11, 120, 130, 1 | 2);
                        g.drawImage(digitImages[1], 130, 265, 16 | 4);
                        g.drawImage(digitImages[1], 138, 265, 16 | 4);
                        g.drawImage(digitImages[5], 122, 281, 16 | 4);
                        g.drawImage(digitImages[4], 130, 299, 16 | 4);
                        g.drawImage(digitImages[4], 138, 299, 16 | 4);
                        g.drawImage(digitImages[7], 146, 299, 16 | 4);
                        break;
                    case 11:
                        g.drawImage(courseMap12, 120, 130, 1 | 2);
                        g.drawImage(digitImages[1], 130, 265, 16 | 4);
                        g.drawImage(digitImages[2], 138, 265, 16 | 4);
                        g.drawImage(digitImages[4], 122, 281, 16 | 4);
                        g.drawImage(digitImages[3], 130, 299, 16 | 4);
                        g.drawImage(digitImages[6], 138, 299, 16 | 4);
                        g.drawImage(digitImages[0], 146, 299, 16 | 4);
                        break;
                    case 12:
                        g.drawImage(courseMap13, 120, 130, 1 | 2);
                        g.drawImage(digitImages[1], 130, 265, 16 | 4);
                        g.drawImage(digitImages[3], 138, 265, 16 | 4);
                        g.drawImage(digitImages[4], 122, 281, 16 | 4);
                        g.drawImage(digitImages[3], 130, 299, 16 | 4);
                        g.drawImage(digitImages[5], 138, 299, 16 | 4);
                        g.drawImage(digitImages[8], 146, 299, 16 | 4);
                        break;
                    case 13:
                        g.drawImage(courseMap14, 120, 130, 1 | 2);
                        g.drawImage(digitImages[1], 130, 265, 16 | 4);
                        g.drawImage(digitImages[4], 138, 265, 16 | 4);
                        g.drawImage(digitImages[3], 122, 281, 16 | 4);
                        g.drawImage(digitImages[1], 130, 299, 16 | 4);
                        g.drawImage(digitImages[7], 138, 299, 16 | 4);
                        g.drawImage(digitImages[3], 146, 299, 16 | 4);
                        break;
                    case 14:
                        g.drawImage(courseMap15, 120, 130, 1 | 2);
                        g.drawImage(digitImages[1], 130, 265, 16 | 4);
                        g.drawImage(digitImages[5], 138, 265, 16 | 4);
                        g.drawImage(digitImages[4], 122, 281, 16 | 4);
                        g.drawImage(digitImages[3], 130, 299, 16 | 4);
                        g.drawImage(digitImages[3], 138, 299, 16 | 4);
                        g.drawImage(digitImages[8], 146, 299, 16 | 4);
                        break;
                    case 15:
                        g.drawImage(courseMap16, 120, 130, 1 | 2);
                        g.drawImage(digitImages[1], 130, 265, 16 | 4);
                        g.drawImage(digitImages[6], 138, 265, 16 | 4);
                        g.drawImage(digitImages[5], 122, 281, 16 | 4);
                        g.drawImage(digitImages[5], 130, 299, 16 | 4);
                        g.drawImage(digitImages[1], 138, 299, 16 | 4);
                        g.drawImage(digitImages[9], 146, 299, 16 | 4);
                        break;
                    case 16:
                        g.drawImage(courseMap17, 120, 130, 1 | 2);
                        g.drawImage(digitImages[1], 130, 265, 16 | 4);
                        g.drawImage(digitImages[7], 138, 265, 16 | 4);
                        g.drawImage(digitImages[3], 122, 281, 16 | 4);
                        g.drawImage(digitImages[1], 130, 299, 16 | 4);
                        g.drawImage(digitImages[3], 138, 299, 16 | 4);
                        g.drawImage(digitImages[9], 146, 299, 16 | 4);
                        break;
                    case 17:
                        g.drawImage(courseMap18, 120, 130, 1 | 2);
                        g.drawImage(digitImages[1], 130, 265, 16 | 4);
                        g.drawImage(digitImages[8], 138, 265, 16 | 4);
                        g.drawImage(digitImages[5], 122, 281, 16 | 4);
                        g.drawImage(digitImages[4], 130, 299, 16 | 4);
                        g.drawImage(digitImages[5], 138, 299, 16 | 4);
                        g.drawImage(digitImages[6], 146, 299, 16 | 4);
                        break;
                }
                break;

            case 23:
                // Scorecard display
                g.drawImage(scoreCardImage, 0, 0, 16 | 4);
                // The running total from the play canvas, drawn bold at the foot of the card.
                GameResources.drawStyledText(g, "" + game.gameCanvas.totalStrokes, 120, 280, 
                        20 | 0, GameResources.styleBold);

                switch (roundMode) {
                    // Single row for the randomly chosen hole, using par and stroke count straight
                    // from the play canvas rather than holePars.
                    case 0:
                        // Single hole / practice mode
                        GameResources.drawStyledText(g, "" + (hole + 1), 65, 44, 20 | 0, GameResources.styleBold);
                        GameResources.drawStyledText(g, "" + game.gameCanvas.par, 115, 44, 20 | 0, GameResources.styleBold);
                        GameResources.drawStyledText(g, "" + game.gameCanvas.strokes, 167, 44, 20 | 0, GameResources.styleBold);
                        GameResources.drawStyledText(g, shotNotes[hole], 221, 44, 20 | 0, GameResources.styleBold);
                        break;

                    case 1:
                        // 9-hole round
                        for (int i = 0; i < 9; i++) {
                            GameResources.drawStyledText(g, "" + (i + 1), 65, 44 + i * 22, 20 | 0, GameResources.styleBold);
                            GameResources.drawStyledText(g, "" + holePars[i], 115, 44 + i * 22, 20 | 0, GameResources.styleBold);
                            if (i <= hole) {
                                GameResources.drawStyledText(g, "" + playerScores[i], 167, 44 + i * 22, 20 | 0, GameResources.styleBold);
                                GameResources.drawStyledText(g, shotNotes[i], 221, 44 + i * 22, 20 | 0, GameResources.styleBold);
                            } else {
                                GameResources.drawStyledText(g, "-", 167, 44 + i * 22, 20 | 0, GameResources.styleBold);
                                GameResources.drawStyledText(g, "-", 221, 44 + i * 22, 20 | 0, GameResources.styleBold);
                            }
                        }
                        break;

                    case 2:
                        // 18-hole mode (two pages)
                        if (scorePage == 0) {
                            for (int i = 0; i < 9; i++) {
                                GameResources.drawStyledText(g, "" + (i + 1), 65, 44 + i * 22, 20 | 0, GameResources.styleBold);
                                GameResources.drawStyledText(g, "" + holePars[i], 115, 44 + i * 22, 20 | 0, GameResources.styleBold);
                                if (i <= hole) {
                                    GameResources.drawStyledText(g, "" + playerScores[i], 167, 44 + i * 22, 20 | 0, GameResources.styleBold);
                                    GameResources.drawStyledText(g, shotNotes[i], 221, 44 + i * 22, 20 | 0, GameResources.styleBold);
                                } else {
                                    GameResources.drawStyledText(g, "-", 167, 44 + i * 22, 20 | 0, GameResources.styleBold);
                                    GameResources.drawStyledText(g, "-", 221, 44 + i * 22, 20 | 0, GameResources.styleBold);
                                }
                            }
                            g.drawImage(moreImage, 120, 244, 16 | 1);  // TOP | HCENTER = 17
                        } else {
                            // Page 1 labels rows 10 to 18 and reads holePars, playerScores and
                            // shotNotes at i + 9; a row is filled once i + 9 is at most hole.
                            for (int i = 0; i < 9; i++) {
                                GameResources.drawStyledText(g, "" + (i + 10), 65, 44 + i * 22, 20 | 0, GameResources.styleBold);
                                GameResources.drawStyledText(g, "" + holePars[i + 9], 115, 44 + i * 22, 20 | 0, GameResources.styleBold);
                                if (i + 9 <= hole) {
                                    GameResources.drawStyledText(g, "" + playerScores[i + 9], 167, 44 + i * 22, 20 | 0, GameResources.styleBold);
                                    GameResources.drawStyledText(g, shotNotes[i + 9], 221, 44 + i * 22, 20 | 0, GameResources.styleBold);
                                } else {
                                    GameResources.drawStyledText(g, "-", 167, 44 + i * 22, 20 | 0, GameResources.styleBold);
                                    GameResources.drawStyledText(g, "-", 221, 44 + i * 22, 20 | 0, GameResources.styleBold);
                                }
                            }
                        }
                        break;
                }
                break;

            case 29:
                // Scorecard submission query
                g.drawImage(menuBgImage, 0, 0, 16 | 4);
                // Keys for the labels below are handled in keyPressed: -6 is Yes, -7 is No.
                drawTextLines(g, scorecardInfo, 120, 140, 14);
                GameResources.drawStyledText(g, "No", 200, 260, 20 | 0, GameResources.styleNormal);
                GameResources.drawStyledText(g, "Yes", 50, 260, 20 | 0, GameResources.styleNormal);
                break;

            case 30:
                // Pause Continue: screen 10 on the next paint returns to play if the play canvas
                // has a return pending.
                screen = 10;
                break;

            case 31:
                // Pause New Game: clearing the flag makes screen 10 show the intro text, and the
                // player goes on to round selection.
                game.gameCanvas.returnPending = false;
                screen = 10;
                break;

            case 32:
                // Pause Main menu: selection reset so the main menu opens on its first item.
                menuSelection = 0;
                screen = 2;
                break;

            case 33:
                // Pause Exit goes through the same shutdown as the main menu Exit.
                screen = 16;
                break;

            case 60:
                // Country selection
                g.setColor(233, 233, 233);
                g.fillRect(0, 0, 240, 320);
                GameResources.drawText(g, "select your country", 120, 10, 
                        20, 0, GameResources.fontNormal);
                GameResources.drawText(g, "{", 42, 30, 20, 0, GameResources.fontNormal);
                GameResources.drawText(g, "}", 199, 30, 20, 0, GameResources.fontNormal);

                // Draw letter selector
                for (int i = 0; i < 15; i++) {
                    if (countryIndex < 15) {
                        if (i == countryIndex) {
                            GameResources.drawText(g, alphabet[i], 50 + i * 10, 30,
                                    20, 0, GameResources.fontSelected);
                        } else {
                            GameResources.drawText(g, alphabet[i], 50 + i * 10, 30,
                                    20, 0, GameResources.fontNormal);
                        }
                    } else {
                        if (i == 14) {
                            GameResources.drawText(g, alphabet[i + (countryIndex - 14)], 50 + i * 10, 30,
                                    20, 0, GameResources.fontSelected);
                        } else {
                            GameResources.drawText(g, alphabet[i + (countryIndex - 14)], 50 + i * 10, 30,
                                    20, 0, GameResources.fontNormal);
                        }
                    }
                }

                // Draw country list
                for (int i = 0; i < countryLists[countryIndex].length; i++) {
                    if (i == countryItem) {
                        GameResources.drawText(g, countryLists[countryIndex][i], 120, 50 + i * 10,
                                20, 0, GameResources.fontSelected);
                    } else {
                        GameResources.drawText(g, countryLists[countryIndex][i], 120, 50 + i * 10,
                                20, 0, GameResources.fontNormal);
                    }
                }
                g.drawImage(pressImage, 120, 280, 16 | 1);
                break;
        }
    }

    /**
     * Maps the key to a game action and updates whichever index the current screen uses. UP and
     * DOWN wrap around the list ends, LEFT and RIGHT wrap the letter index between 0 and 25, and
     * FIRE confirms. Other key codes are checked by raw value in the default branch. Any exception
     * is swallowed, so a failing press leaves only the changes made before it.
     */
    public final void keyPressed(int keyCode) {
        try {
            switch (getGameAction(keyCode)) {
                case LEFT:
                case 52: // '4' key
                    if (screen == 60) {
                        // Wraps from a back to z: index 0 becomes 25.
                        countryIndex = countryIndex <= 0 ? countryIndex + 25 : countryIndex - 1;
                        countryItem = 0;
                    }
                    break;

                case DOWN:
                case 56: // '8' key
                    if (screen == 2) {
                        // Wraps past the last item to 0: from item 6, DOWN gives 0.
                        menuSelection = menuSelection >= mainMenuItems.length - 1 ? 0 : menuSelection + 1;
                    } else if (screen == 3) {
                        menuSelection = menuSelection >= pauseMenuItems.length - 1 ? 0 : menuSelection + 1;
                    } else if (screen == 21) {
                        roundMode = roundMode >= practiceModes.length - 1 ? 0 : roundMode + 1;
                    } else if (screen == 60) {
                        countryItem = countryItem >= countryLists[countryIndex].length - 1 ? 0 : countryItem + 1;
                    } else if (screen == 10 && playChoice == 0) {
                        playChoice++;
                    } else if (screen == 23 && scorePage == 0 && roundMode == 2) {
                        scorePage++;
                    }
                    break;

                case UP:
                case 50: // '2' key
                    if (screen == 2) {
                        // At 0 this gives length - 1, so UP from the first item lands on the last:
                        // 0 becomes 6 here.
                        menuSelection = menuSelection <= 0 ? menuSelection + mainMenuItems.length - 1 : menuSelection - 1;
                    } else if (screen == 3) {
                        menuSelection = menuSelection <= 0 ? menuSelection + pauseMenuItems.length - 1 : menuSelection - 1;
                    } else if (screen == 21) {
                        roundMode = roundMode <= 0 ? roundMode + practiceModes.length - 1 : roundMode - 1;
                    } else if (screen == 60) {
                        countryItem = countryItem <= 0 ? countryItem + countryLists[countryIndex].length - 1 : countryItem - 1;
                    } else if (screen == 10 && playChoice == 1) {
                        playChoice--;
                    } else if (screen == 23 && scorePage == 1 && roundMode == 2) {
                        scorePage--;
                    }
                    break;

                case RIGHT:
                case 54: // '6' key
                    if (screen == 60) {
                        // Wraps from z to a: index 25 becomes 0.
                        countryIndex = countryIndex >= 25 ? 0 : countryIndex + 1;
                        countryItem = 0;
                    }
                    break;

                case FIRE:
                case 53: // '5' key
                    confirmSelection();
                    break;

                default:
                    // The screen 14 and 29 checks come first so those screens treat -6 and -7 as
                    // their own choices; any other screen treats -6 as confirm.
                    if (keyCode == -6 && screen == 14) {
                        try {
                            // Continue on the global score page hands off to the options screen,
                            // with the game task set to state 2 first.
                            game.optionsScreen.mode = 1;
                            game.gameTask.state = 2;
                            game.display.setCurrent(game.optionsScreen);
                        } catch (Exception e) {
                        }
                    } else if (keyCode == -7 && screen == 14) {
                        screen = 2;
                    } else if (keyCode == -6 && screen == 29) {
                        // Yes to submission: the splash screen is shown with the flag set, which
                        // later makes the country picker go on to the score screen.
                        game.splashScreen.showContinue = true;
                        game.display.setCurrent(game.splashScreen);
                    } else if (keyCode == -7 && screen == 29) {
                        // Takes the splash screen path if any of the five stored scores is lower
                        // than this round's total, otherwise returns to the main menu.
                        if (game.stateStore.playerScores[0] < game.gameCanvas.totalStrokes
                                || game.stateStore.playerScores[1] < game.gameCanvas.totalStrokes
                                || game.stateStore.playerScores[2] < game.gameCanvas.totalStrokes
                                || game.stateStore.playerScores[3] < game.gameCanvas.totalStrokes
                                || game.stateStore.playerScores[4] < game.gameCanvas.totalStrokes) {
                            game.splashScreen.showContinue = false;
                            game.display.setCurrent(game.splashScreen);
                        } else {
                            screen = 2;
                        }
                    } else if (keyCode == -6) {
                        confirmSelection();
                    }
                    break;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Acts on the confirm key for the current screen; screens not listed here ignore it. Main and
     * pause menus turn the highlighted index into a screen code, so the order of their item arrays
     * must match codes 10 to 16 and 30 to 33.
     */
    private void confirmSelection() {
        switch (screen) {
            case 1: // Intro -> Main menu
                screen = 2;
                break;

            case 2: // Main menu selection
                // Example: item 4 gives screen 14, the global score page.
                screen = menuSelection + 10;
                break;

            case 3: // Pause menu selection
                screen = menuSelection + 30;
                break;

            case 10: // Game intro -> Round type selection
                playChoice = 0;
                screen = 21;
                break;

            case 11: // Tutorial -> Main menu
                screen = 2;
                break;

            case 13: // Top score -> Main menu
                screen = 2;
                break;

            case 15: // About -> Main menu
                screen = 2;
                break;

            case 21: // Round type selected
                // In Java the remainder keeps the sign of nextInt, giving -17 to 17, and abs maps
                // it into 0 to 17. Example: -40 % 18 is -4, so hole 4.
                hole = roundMode == 0 ? Math.abs(game.gameCanvas.random.nextInt() % 18) : 0;
                // Cleared once per round here, not per hole, so the scorecard total adds up across
                // the holes of a round.
                game.gameCanvas.totalStrokes = 0;
                screen = 22;
                break;

            case 22: // Hole info -> Start playing
                try {
                    // Music is stopped before play even when sound is on; resume restarts it
                    // later.
                    midiPlayer.stop();
                } catch (Exception e) {
                }
                // gameCanvas is reset before it is shown so each hole starts fresh.
                game.gameCanvas.loadHole();
                game.gameCanvas.loadImages();
                game.gameTask.state = 1;
                game.gameCanvas.returnPending = false;
                game.display.setCurrent(game.gameCanvas);
                break;

            case 23: // Scorecard -> Next hole or submit query
                switch (roundMode) {
                    case 0: // Practice - go to submit query
                        // Practice plays a single hole, so its scorecard always leads to the
                        // submission prompt.
                        screen = 29;
                        break;
                    case 1: // 9-hole
                        // Index 8 is the ninth hole; any earlier hole steps to the next preview.
                        if (hole == 8) {
                            screen = 29;
                        } else {
                            hole++;
                            screen = 22;
                        }
                        break;
                    case 2: // 18-hole
                        // Index 17 is the last hole; scorePage is left as it was, so the next card
                        // opens on whichever page was last shown.
                        if (hole == 17) {
                            screen = 29;
                        } else {
                            hole++;
                            screen = 22;
                        }
                        break;
                }
                break;

            case 60: // Country selected
                // countryItem was kept within this row by the reset on each letter change.
                game.splashScreen.country = countryLists[countryIndex][countryItem];
                game.splashScreen.finish();
                // Fields are joined with "::" after each one, including the last.
                game.stateStore.playerInfo = game.splashScreen.playerName + "::"
                        + game.splashScreen.playerId + "::"
                        + game.splashScreen.country + "::";
                game.stateStore.save();
                // showContinue was set by the submission prompt: after Yes the score screen
                // follows, otherwise the main menu.
                if (game.splashScreen.showContinue) {
                    game.gameTask.state = 3;
                    game.scoreScreen.setResult(game.splashScreen.message,
                            game.splashScreen.playerName);
                    game.display.setCurrent(game.scoreScreen);
                } else {
                    screen = 2;
                }
                break;
        }
    }

    /**
     * Restarts the intro music when the canvas comes back, unless the splash is still showing or
     * sound is off, then redraws the current screen.
     */
    public final void resume() {
        if (screen != 0) {
            try {
                if (soundOff == 0) {
                    midiPlayer.start();
                }
            } catch (Exception e) {
            }
        }
        repaint();
    }
}
