import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Fonts and text drawing shared by the screens. Every caller passes the text's centre as x.
 */
public class GameResources {
    // Black text on the white menu boxes and the light country screen
    static Font fontNormal;
    static Font fontSelected;
    // White text on the dark backgrounds and the scorecard
    static int styleNormal = Font.STYLE_PLAIN;
    static int styleBold = Font.STYLE_BOLD;

    static void loadResources() {
        fontNormal = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        fontSelected = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL);
    }

    static void drawText(Graphics g, String text, int x, int y, int anchor, int colour, Font font) {
        g.setFont(font);
        g.setColor(colour);
        g.drawString(text, x, y, anchor & ~Graphics.LEFT | Graphics.HCENTER);
    }

    static void drawStyledText(Graphics g, String text, int x, int y, int anchor, int style) {
        drawText(g, text, x, y, anchor, 0xFFFFFF,
                Font.getFont(Font.FACE_PROPORTIONAL, style, Font.SIZE_SMALL));
    }
}
