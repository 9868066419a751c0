import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.lang.reflect.Field;
import java.util.Locale;

import javax.imageio.ImageIO;
import javax.swing.JFileChooser;
import javax.swing.JFrame;

// Applikation: Fenster mit Menü und Zeichnung, dazu das Menü Datei

public class G2D extends JFrame implements Printable {
	// true nur, während eine Seite gedruckt wird
	static boolean drucker = false;

	// Längeneinheit Drucker in cm und in Punkten (1/72 Zoll)
	double cm = 1d;
	double pt = 72 * cm / 2.54;

	Appl appl;

	// zuletzt geladene oder gespeicherte Datei
	File datei;

	G2D () {
		super ("Geometrische Zeichnungen und Berechnungen");
		appl = new Appl (this);
		getContentPane ().setPreferredSize (new Dimension (770, 480));
		pack ();
		// Schließen des Fensters wirkt wie Datei -> Ende
		setDefaultCloseOperation (DO_NOTHING_ON_CLOSE);
		addWindowListener (new WindowAdapter () {
			public void windowClosing (WindowEvent e) {
				appl.miDE.doClick ();
			}
		});
	}

	public static void main (String[] args) {
		new G2D ().setVisible (true);
	}

	// vor Neu und Ende: ungesicherte Änderungen speichern?

	void frageSpeichern (int art) {
		if (Punktmenge.änderung
		    && appl.janein ("Speichern", "Die Zeichnung wurde geändert.\nSoll sie gespeichert werden?")) {
			speichern (false);
		}
		Punktmenge.änderung = false;
	}

	// Datei wählen; null, wenn abgebrochen

	File wählen (boolean speichern, JFileChooser fc) {
		int antwort = speichern ? fc.showSaveDialog (this) : fc.showOpenDialog (this);
		return antwort == JFileChooser.APPROVE_OPTION ? fc.getSelectedFile () : null;
	}

	// Speichern: eine Zeile je Objekt, wie Zeichnung.speichern sie schreibt

	void speichern (boolean unter) {
		if (unter || datei == null) {
			File f = wählen (true, new JFileChooser (datei));
			if (f == null) {
				return;
			}
			datei = f;
		}
		try (PrintWriter pw = new PrintWriter (datei, "UTF-8")) {
			Appl.zeichnung.speichern (pw);
			Punktmenge.änderung = false;
		}
		catch (IOException e) {
			appl.info ("Fehler", "Speichern nicht möglich:\n" + e.getMessage ());
		}
	}

	// Laden: jede Zeile ergibt ein Objekt ihrer Klasse mit den gespeicherten Feldern;
	// kopie zerlegt dabei die Terme neu

	void laden () {
		File f = wählen (false, new JFileChooser (datei));
		if (f == null) {
			return;
		}
		appl.neueVersionsliste ();
		try (BufferedReader br = new BufferedReader (new FileReader (f, java.nio.charset.StandardCharsets.UTF_8))) {
			String zeile;
			while ((zeile = br.readLine ()) != null) {
				int k = zeile.indexOf (':');
				if (k < 0) {
					continue;
				}
				Punktmenge pm = (Punktmenge)Class.forName (zeile.substring (0, k)).getDeclaredConstructor ().newInstance ();
				for (String teil : zeile.substring (k + 1).split (";")) {
					int i = teil.indexOf ('=');
					setzen (pm, teil.substring (0, i).trim (), teil.substring (i + 1).trim ());
				}
				Appl.zeichnung.hinzufügen (pm.kopie ());
			}
			datei = f;
			Punktmenge.änderung = false;
		}
		catch (Exception e) {
			appl.info ("Fehler", "Laden nicht möglich:\n" + e);
		}
	}

	// Feld name des Objekts auf den Wert setzen

	static void setzen (Punktmenge pm, String name, String wert) throws ReflectiveOperationException {
		for (Class<?> c = pm.getClass (); c != null; c = c.getSuperclass ()) {
			try {
				Field fd = c.getDeclaredField (name);
				Class<?> t = fd.getType ();
				if (t == double.class) {
					fd.setDouble (pm, Double.parseDouble (wert));
				} else if (t == int.class) {
					fd.setInt (pm, Integer.parseInt (wert));
				} else {
					fd.set (pm, name.equals ("name") && wert.equals ("-") ? "" : wert);
				}
				return;
			}
			catch (NoSuchFieldException e) {}
		}
	}

	// PNG-Datei der Zeichnung, wie sie gezeigt wird

	void png () {
		File f = wählen (true, new JFileChooser (datei));
		if (f == null) {
			return;
		}
		BufferedImage bi = new BufferedImage (appl.img.getWidth (null), appl.img.getHeight (null), BufferedImage.TYPE_INT_RGB);
		bi.getGraphics ().drawImage (appl.img, 0, 0, null);
		try {
			ImageIO.write (bi, "png", f);
		}
		catch (IOException e) {
			appl.info ("Fehler", "Speichern nicht möglich:\n" + e.getMessage ());
		}
	}

	// LaTeX-Datei: pspicture über den gezeichneten Bereich, Einheit 1 cm

	void latex () {
		JFileChooser fc = new JFileChooser (datei);
		fc.setFileFilter (new TexFilter ());
		File f = wählen (true, fc);
		if (f == null) {
			return;
		}
		try (PrintWriter pw = new PrintWriter (f, "UTF-8")) {
			pw.println ("\\psset{unit=1cm}");
			pw.println (String.format (Locale.ENGLISH, "\\begin{pspicture}(%.5f,%.5f)(%.5f,%.5f)",
			                           Appl.xMin, Appl.yMin, Appl.xMax, Appl.yMax));
			Appl.zeichnung.toLatex (pw);
			pw.println ("\\end{pspicture}");
		}
		catch (IOException e) {
			appl.info ("Fehler", "Speichern nicht möglich:\n" + e.getMessage ());
		}
	}

	// Drucken über den Druckdialog

	void drucken () {
		PrinterJob job = PrinterJob.getPrinterJob ();
		job.setPrintable (this);
		if (job.printDialog ()) {
			try {
				job.print ();
			}
			catch (PrinterException e) {
				appl.info ("Fehler", "Drucken nicht möglich:\n" + e.getMessage ());
			}
		}
	}

	// Seite: die Zeichnung wie auf dem Bildschirm, mit pt Punkten je Einheit statt pix Pixeln

	public int print (Graphics g, PageFormat pf, int seite) {
		if (seite > 0) {
			return NO_SUCH_PAGE;
		}
		Graphics2D g2d = (Graphics2D)g;
		double pix = appl.pix;
		appl.pix = pt;
		appl.vorbereitenTransformation ();
		g2d.translate (pf.getImageableX (), pf.getImageableY ());
		g2d.transform (appl.atf);
		drucker = true;
		appl.zeichnen (g2d, true);
		drucker = false;
		appl.pix = pix;
		appl.vorbereitenTransformation ();
		return PAGE_EXISTS;
	}
}
