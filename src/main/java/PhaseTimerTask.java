import java.util.TimerTask;

public final class PhaseTimerTask extends TimerTask {
    /**
     * Read on every tick, so changing it redirects later ticks without rescheduling this task.
     */
    int phase;
    Golf40 group;

    public PhaseTimerTask(Golf40 group) {
        this.group = group;
    }

    // Dispatches the timer tick to the handler registered for the current phase.
    public final void run() {
        switch (this.phase) {
            case 0:
                this.group.phaseZeroTarget.onTimer();
                return;
            case 1:
                this.group.phaseOneTarget.onTimer();
                return;
            case 2:
                this.group.phaseTwoTarget.onTimer();
                return;
            case 3:
                this.group.phaseThreeTarget.onTimer();
                return;
            // Phases outside 0 to 3 drop the tick without calling any handler.
            default:
                return;
        }
    }
}
