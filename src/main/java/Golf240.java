/*
 * MIDlet that builds the game's display, timer, repeating task, resources, state store and
 * screens, then runs the task every 60 ms while the game canvas is shown. startApp hands off to
 * VSERV_BCI_CLASS_000.showAtStart.
 */
import java.util.Timer;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class Golf240 extends MIDlet {
    Display display;
    Timer timer;
    PhaseTimerTask gameTask;
    GameResources resources;
    StateStore stateStore;
    SplashScreen splashScreen;
    GolfCanvas canvas;
    GolfGameCanvas gameCanvas;
    OptionsScreen optionsScreen;
    ScoreScreen scoreScreen;

    /**
     * Relies on VSERV_BCI_orgApp_Start_000 having run first, because timer, gameTask and canvas
     * are null until it assigns them. The task fires at once, then every 60 ms.
     */
    public void VSERV_BCI_orgApp_Start_001() {
        this.timer.schedule(this.gameTask, 0L, 60L);
        this.display.setCurrent(this.canvas);
    }

    public void pauseApp() {
    }

    public void destroyApp(boolean unconditional) {
    }

    public void VSERV_BCI_orgApp_Start_000() {
        this.display = Display.getDisplay(this);
        this.timer = new Timer();
        this.gameTask = new PhaseTimerTask(this);
        this.resources = new GameResources();
        // loadResources is a static call that runs after the GameResources instance is made and
        // before any screen is built.
        GameResources.loadResources();
        this.stateStore = new StateStore();
        this.canvas = new GolfCanvas(this);
        this.splashScreen = new SplashScreen(this);
        this.gameCanvas = new GolfGameCanvas(this);
        this.optionsScreen = new OptionsScreen(this);
        this.scoreScreen = new ScoreScreen(this);
    }

    protected void startApp() {
        new VSERV_BCI_CLASS_000(this).showAtStart();
    }
}
