/*
 * A TimerTask that, on each tick, forwards the call to one screen object of the Golf240 midlet,
 * chosen by the state field.
 */
import java.util.TimerTask;

public final class PhaseTimerTask extends TimerTask {
    /**
     * Selects the handler run calls: 0 resumes the canvas, 1 to 3 tick the game, options or score
     * screen.
     */
    int state;
    Golf240 midlet;

    public PhaseTimerTask(Golf240 midlet) {
        this.midlet = midlet;
    }

    // Dispatches the timer tick to the handler registered for the current phase.
    public final void run() {
        switch (this.state) {
            case 0:
                this.midlet.canvas.resume();
                return;
            case 1:
                this.midlet.gameCanvas.tick();
                return;
            case 2:
                this.midlet.optionsScreen.tick();
                return;
            case 3:
                this.midlet.scoreScreen.tick();
                return;
            // Any other state value makes the tick do nothing.
            default:
                return;
        }
    }
}
