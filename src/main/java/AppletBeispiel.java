import javax.swing.JFrame;

/**
 * Beispiel, das den Teil des Browsers übernimmt (kein Applet-Host auf diesen Rechnern): ein
 * Fenster, das das Applet G2DA hält, init() und start() ruft und es zeigt.
 */
public class AppletBeispiel {
	public static void main (String[] args) {
		G2DA applet = new G2DA ();
		JFrame f = new JFrame ("G2DA");
		f.getContentPane ().add (applet);
		applet.init ();
		applet.start ();
		f.setSize (790, 560);
		f.setDefaultCloseOperation (JFrame.EXIT_ON_CLOSE);
		f.setVisible (true);
	}
}
