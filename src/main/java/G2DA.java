import javax.swing.JApplet;

// Applet: Menü und Zeichnung ohne das Menü Datei

public class G2DA extends JApplet {
	Appl appl;

	public void init () {
		appl = new Appl (this);
	}
}
