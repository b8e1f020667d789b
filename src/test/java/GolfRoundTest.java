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

    @Test
    public void aHoleIsPlayedToItsScorecard() throws Exception {
        for (int i = 0; i < 25 && menu.screen == 0; i++) {
            driver.tick();
        }
        assertEquals("the splash bar fills, then the intro", 1, menu.screen);
        driver.press(GameDriver.FIRE);
        assertEquals("main menu", 2, menu.screen);
        driver.press(GameDriver.FIRE);
        assertEquals("game intro", 10, menu.screen);
        driver.press(GameDriver.FIRE);
        assertEquals("round type", 21, menu.screen);
        driver.press(GameDriver.DOWN);
        driver.press(GameDriver.FIRE);
        assertEquals("hole info", 22, menu.screen);
        assertEquals(0, menu.hole);

        driver.press(GameDriver.FIRE);
        assertSame(play, game.display.getCurrent());
        driver.shot(45, 50);
        assertEquals(1, play.strokes);
        assertTrue("the ball flew toward the hole", play.ballX < -600);
        driver.shot(45, 50);
        driver.shot(45, 50);
        driver.shot(45, 30);
        driver.tick();

        assertSame(menu, game.display.getCurrent());
        assertEquals("scorecard", 23, menu.screen);
        assertEquals(0, game.gameTask.state);
        List<String> card = ScreenText.of(menu);
        assertEquals("total", "4", card.get(0));
        assertEquals("hole 1, par 3, 4 strokes, best 4", "[1, 3, 4, 4]", card.subList(1, 5).toString());
        assertEquals("hole 2 not played yet", "[2, 5, -, -]", card.subList(5, 9).toString());
    }
}
