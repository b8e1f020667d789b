/*
 * Checks the local top five that SplashScreen.finish fills and StateStore saves. A no at the
 * submit question still leads through name entry and the country screen. The emulator runs with an
 * in-memory record store, so a new StateStore or SplashScreen in the same run reads back what
 * save() wrote.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class TopFiveTest {
    GameDriver driver;
    Golf240 game;
    GolfCanvas menu;

    @Before
    public void start() throws Exception {
        driver = new GameDriver();
        game = driver.game;
        menu = game.canvas;
    }

    @Test
    public void noEntersTheNameAndCountryInTheSavedTopFive() throws Exception {
        driver.practiseFirstHole();
        assertEquals("submit your score?", 29, menu.screen);
        driver.press(GameDriver.RIGHT_SOFT);
        assertSame("name entry", game.splashScreen, game.display.getCurrent());

        driver.enterName("Ann");
        assertSame(menu, game.display.getCurrent());
        assertEquals("country", 60, menu.screen);
        // RIGHT, two DOWNs and FIRE pick the country that the saved playerInfo later holds as
        // Belgium.
        driver.press(GameDriver.RIGHT);
        driver.press(GameDriver.DOWN);
        driver.press(GameDriver.DOWN);
        driver.press(GameDriver.FIRE);
        assertEquals("main menu", 2, menu.screen);

        driver.press(GameDriver.DOWN);
        driver.press(GameDriver.DOWN);
        driver.press(GameDriver.DOWN);
        driver.press(GameDriver.FIRE);
        // The table's strings from index 3 are rank, name and total of the first entry.
        List<String> table = ScreenText.of(menu);
        assertEquals("top score", "[1, Ann, 4]", table.subList(3, 6).toString());

        StateStore saved = new StateStore();
        assertEquals("Ann", saved.playerNames[0]);
        assertEquals(4, saved.playerScores[0]);
        // A new name entry splits the saved playerInfo name::id::country::. The id is the one
        // finish() made from currentTimeMillis, since none was stored before.
        SplashScreen next = new SplashScreen(game);
        assertEquals("Ann", next.getString());
        assertEquals("Belgium", next.country);
        assertTrue("the player got an id", next.playerId.length() > 0);
        assertEquals(game.splashScreen.playerId, next.playerId);
    }

    @Test
    public void aTotalEntersWhereItIsAboveAnEntry() throws Exception {
        game.stateStore.playerNames = new String[] {"A", "B", "C", "D", "E"};
        // finish() places the total of 4 before the first entry it exceeds: 9, 7 and 5 are not
        // below 4, but 3 is. So Ann goes in at index 3, D moves down to index 4 and E drops off.
        game.stateStore.playerScores = new int[] {9, 7, 5, 3, 1};
        driver.practiseFirstHole();
        driver.press(GameDriver.RIGHT_SOFT);
        driver.enterName("Ann");
        driver.press(GameDriver.FIRE);
        assertEquals("[A, B, C, Ann, D]", Arrays.toString(game.stateStore.playerNames));
        assertEquals("[9, 7, 5, 4, 3]", Arrays.toString(game.stateStore.playerScores));
    }

    @Test
    public void aTotalThatEntersNowhereGoesStraightToTheMenu() throws Exception {
        // Every entry is 5 or more, so a total of 4 exceeds none and the table stays as it is.
        game.stateStore.playerScores = new int[] {9, 8, 7, 6, 5};
        driver.practiseFirstHole();
        driver.press(GameDriver.RIGHT_SOFT);
        assertSame(menu, game.display.getCurrent());
        assertEquals("main menu", 2, menu.screen);
    }
}
