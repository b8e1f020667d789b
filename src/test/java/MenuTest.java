/*
 * Drives the main menu from a fresh emulator. Each test starts on screen 2 after toMainMenu.
 * choose presses DOWN until menuSelection equals the wanted item, then FIRE.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;

public class MenuTest {
    GameDriver driver;
    GolfCanvas menu;

    @Before
    public void start() throws Exception {
        driver = new GameDriver();
        menu = driver.game.canvas;
        driver.toMainMenu();
    }

    void choose(int item) throws Exception {
        // The item must be one that DOWN can reach, or this loop does not end.
        while (menu.menuSelection != item) {
            driver.press(GameDriver.DOWN);
        }
        driver.press(GameDriver.FIRE);
    }

    @Test
    public void instructionsAndAboutOpenAndReturn() throws Exception {
        choose(1);
        assertEquals("instructions", 11, menu.screen);
        driver.press(GameDriver.FIRE);
        assertEquals(2, menu.screen);
        choose(5);
        assertEquals("about", 15, menu.screen);
        driver.press(GameDriver.FIRE);
        assertEquals(2, menu.screen);
    }

    @Test
    public void soundTurnsOffAndOnAgain() throws Exception {
        // The sound item toggles soundOff and its label in mainMenuItems, and leaves the player on
        // the main menu.
        choose(2);
        assertEquals(1, menu.soundOff);
        assertEquals("Sound OFF", menu.mainMenuItems[2]);
        assertEquals(2, menu.screen);
        choose(2);
        assertEquals(0, menu.soundOff);
        assertEquals("Sound ON", menu.mainMenuItems[2]);
    }

    @Test
    public void exitEndsTheGame() throws Exception {
        while (menu.menuSelection != 6) {
            driver.press(GameDriver.DOWN);
        }
        // The key is sent directly instead of through press(), which would tick and settle. Once
        // the MIDlet ends, its event thread no longer runs callSerially, so every settle would
        // wait out its 10 s.
        MIDletBridge.getMIDletAccess().getDisplayAccess().keyPressed(GameDriver.FIRE);
        driver.settle();
        assertEquals("exit", 16, menu.screen);
        // The exit screen's next paint ends the MIDlet, and with it the display's event thread
        driver.game.gameTask.run();
        // Polls up to 50 times 100 ms for the bridge to stop reporting this MIDlet.
        for (int i = 0; i < 50 && MIDletBridge.getCurrentMIDlet() == driver.game; i++) {
            Thread.sleep(100);
        }
        assertNotSame(driver.game, MIDletBridge.getCurrentMIDlet());
    }
}
