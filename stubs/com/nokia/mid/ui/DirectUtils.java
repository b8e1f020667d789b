// Stand-in for the Nokia UI API's DirectUtils, which is not served. The game only asks for the
// wrapper and never draws through it, so the Graphics itself is handed back.
package com.nokia.mid.ui;

import javax.microedition.lcdui.Graphics;

public class DirectUtils {

    public static Graphics getDirectGraphics(Graphics g) {
        return g;
    }
}
