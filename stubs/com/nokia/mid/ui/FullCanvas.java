// Stand-in for the Nokia UI API's FullCanvas, which is not served: a Canvas on the full screen
// with no commands, so the soft keys reach keyPressed as -6 (left) and -7 (right).
package com.nokia.mid.ui;

import javax.microedition.lcdui.Canvas;

public abstract class FullCanvas extends Canvas {

    protected FullCanvas() {
        setFullScreenMode(true);
    }
}
