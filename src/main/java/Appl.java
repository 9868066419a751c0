/*
 * Builds the shared main part of a geometry drawing program that runs either as a standalone
 * window or inside an applet: a menu bar, a scrollable drawing surface, a status line, and the
 * drawing kept as an undoable list of versions. Menu choices arrive in actionPerformed, which
 * either opens a dialog at once or starts a pick sequence through weiter, a small state machine in
 * zustand that prompts in the status line for up to three clicks. Each mousePressed maps the pixel
 * position into drawing units with the inverse of atf, finds the nearest suitable object within
 * ten pixels and stores it in Punktmenge's static fields p1, p2, p3, l1, l2, k1 or k2; on the last
 * click it builds the new object or shows a measurement. New objects go through neueVersion, and
 * the methods here keep zeichnung equal to the entry at index version in versionen. After every
 * action the whole picture is redrawn into an off-screen image that Zeichenflaeche.paint copies to
 * the screen.
 */
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.geom.AffineTransform;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.text.NumberFormat;
import java.util.Vector;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

// Klasse für die Hauptteile von Applikation und Applet

public class Appl implements ActionListener, MouseListener, MouseMotionListener {
	// Parameter und Objekte, die öffentlich zur Verfügung gestellt werden
	
	static final Font COURIER = new Font ("Courier", Font.PLAIN, 12);

	/**
	 * Undo history in static fields: versionen holds Zeichnung objects in order, version is the
	 * index of the one shown, and zeichnung is the object at that index; neueVersionsliste,
	 * neueVersion, löschenNeueVersion and the undo and redo menu items update the three together.
	 */
	static Vector versionen;
	static int version;
	static Zeichnung zeichnung;

	/**
	 * Formatter for every measured value shown in a message; setzenGenauigkeit sets both its
	 * minimum and maximum fraction digits to dez, so 1.5 with dez = 3 is written with three
	 * decimals, padded with zeros.
	 */
	static NumberFormat nf;

	// Wertebereich
	static double xMin, xMax, yMin, yMax;

	// Applikation und Applet

	G2D        frame;  // Applikation
	/**
	 * The constructor sets at most one of frame and applet, by the container's type; code that
	 * checks frame != null, such as mnemonics and the Datei menu, runs only in the application.
	 */
	G2DA       applet; // Applet
	/**
	 * Parent for every dialog and source of font metrics in schreiben; it is the application frame
	 * itself, or a separate JFrame created for the applet.
	 */
	JFrame     window; // application window
	/**
	 * Content pane of frame or applet; it uses a null layout, and createImage on it builds the
	 * off-screen picture.
	 */
	Container  cp;     // content pane
	
	// Referenzen, Komponenten und Abhängigkeiten

	// Drop-down-Menüs
	
	JMenuItem miDN, miDL, miDS, miDU, miDP, miDT, miDD, miDE;
	  // Datei -> ..., 
	JMenuItem miBZ, miBV, miBS, miBK;
	  // Bearbeiten -> ..., 
	JMenuItem miSB, miSN, miSZ, miSF, miSP, miSL, miSK, miSR;
	  // Einstellungen -> ...,
	JMenuItem miEPK, miEPP,
	          miEPG, miEPS, miEPR, miEPT, miEPA, miEPU,
	          miEPAnkrMp, miEPFbKrMp, miEPHöhSp, miEPInkrMp, miEPSchwP, miEPUmkrMp,
	  // Eingabe -> Punkt -> ...,
	  miELK, miELV, miELP, miELB, miELL, miELW, miELM, miELF, miELT, miELA, miELU, miELE,
	  // Eingabe -> Gerade/Halbgerade/Strecke -> ...,
	  miEKK, miEKR, miEKP, miEKT, miEKA, miEKU, miEKAnkr, miEKFbKr, miEKInkr, miEKUmkr,
	  // Eingabe -> Kreis/Kreisbogen -> ...,
	  miEEK, miEEM, miEAK, miEAS, miEHK, miEHM, miEWK, miEWP, miEWG,
	  // Eingabe -> Ellipse/Parabel/Hyperbel/Winkel -> ...,
	  miEKuF, miEKuPa, miEKuPk,
	  // Eingabe -> Kurve -> ...,
	  miAP, miAL, miAK, miAE, miAA, miAH, miAW, miAF, miAU, miAR, miAZ,
	  // Daten -> ...,
	  miMR, miMG,
	  miMEE, miMEP, miMEG, miMW, miMF, miMI, miMN, miMX, miMD,
	  // Messung/Berechnung -> ...,
	  miIV;
	  // Information -> ...
	  
	Zeichenflaeche zf;

	/**
	 * Off-screen picture of the whole drawing range, rebuilt by vorbereitenGrafik after each menu
	 * action, accepted click or label drag; Zeichenflaeche.paint only copies it to the screen.
	 */
	Image      img;
		
	/**
	 * Scroll pane whose visible area is smaller than the drawing surface's preferred size, so the
	 * surface can be scrolled.
	 */
	JScrollPane scrp;
	   
	/**
	 * Status line that shows the prompt for the next click during a pick sequence; weiter1,
	 * weiter2 and weiter3 set its text and clear it when the sequence ends.
	 */
	JLabel     stz;

	// Pixel pro Längeneinheit
	double pix;

 	/**
 	 * Preferred size of the drawing surface in pixels; with pix = 50 and the starting range of 15
 	 * by 24 units, vorbereitenGrafik builds an image of exactly 750 by 1200 pixels.
 	 */
 	int   breite = 750;
	int   höhe = 1200;

	// Transformation und Zeichnen
	
	AffineTransform atf, inv; 

	/**
	 * Courier derived through the inverse scale, so that text drawn while atf flips the y axis
	 * comes out upright and at its 12-point size in screen pixels.
	 */
	Font font;
	
	// Punkt-Beschriftung, muß vom Maus-Ereignis aus ansprechbar sein
	int iBeschriftung;
	  // Index der Punktmenge, deren Beschriftung gerade verschoben wird
	  // -1: keine
	  
	// Arbeitsobjekte
	
	JMenuItem mi;
	  // gerade ausgewählter Menüpunkt, erfordert einheitliche Reaktion
	  // auf Mausklicks.

	int   zustand; 
	  // 0: Warten, Auswählen Menüpunkt.
	  // 1: Warten, Anklicken die Punkte/Linien bzw. Kreise zu Grunde liegender
	  //    Punkte/Linien/Kreise.
	  // 2, 3: Warten, Anklicken weiterer zu Grunde liegender Punkte/Linien/Kreise.
	  
		  
   int    dez;     // Zahl angezeigter Nachkommastellen
   
   // Konstruktor, der in Applikation und Applet aufgerufen wird.
		
	Appl(Container container) {
		// Wertebereich nach LOGO
		xMin = -7d;
		// The starting range is x from −7 to 8 and y from −16 to 8, which is 15 by 24 units; these
		// static bounds are also read by the drawing, picking and axis code.
		xMax = +8d;
		yMin = -16d;
		yMax = +8d;
		// Funktion keeps its own static copies of the pixel width and the vertical range; they are
		// assigned here from the values just set.
		Funktion.breite = breite;
		Funktion.yMin = yMin;
		Funktion.yMax = yMax;
		
		// Applikation und Applet
		
		frame = null;  // Applikation
		applet = null; // Applet
		window = null;
		// The container type selects the mode: the application frame doubles as dialog parent,
		// while an applet gets a separate JFrame for that purpose and keeps its own content pane.
		if (container instanceof G2D) {
			window = frame = (G2D)container;
			cp = frame.getContentPane();
			
		} else if (container instanceof G2DA) {
			applet = (G2DA)container;
			window = new JFrame();
			cp = applet.getContentPane();
		}
		// Drop-down-Menü
		menu();
		  
		// With no layout manager the components are placed by setBounds: the scroll pane fills the
		// top 770 by 450 pixels and the red status line takes the 30 pixels below it.
		cp.setLayout(null);

		// Komponenten
		
		zf = new Zeichenflaeche(this);
		zf.setBackground(Color.white);
		
		scrp = new JScrollPane(zf);
		scrp.setBounds(0, 0, 770, 450);
		cp.add(scrp);
		stz = new JLabel();
		stz.setBounds(0, 450, 770, 30);
		stz.setForeground(Color.red);
		cp.add(stz);
		
		// Anzeige-Parameter
        pix = 50d;

		// Vorbereitung Transformation und Zeichnen
		vorbereitenTransformation();
		
		// Arbeitsobjekte
		neueVersionsliste();      // Speicherort gezeichnete Objekte
		// Starts idle with no pending menu item, so a first press on the surface looks for a label
		// to drag rather than an object to pick.
		zustand = 0;           // derzeitige Phase für Erzeugung eines Objekts
		mi = null;
		
		// Must be created before setzenGenauigkeit is called below. It writes no grouping
		// separator, since DialogDB.wert reads a number back with one comma at most.
		nf = NumberFormat.getNumberInstance();
		nf.setGroupingUsed(false);

		// dez starts at 10, the largest number of decimals setzenGenauigkeit allows.
		dez = 10;
		setzenGenauigkeit(); // Nachkommastellen, dez muß gesetzt sein
		
        // Reaktion Mausklicks
        
        aktivierenMenü();

		// Mouse listeners are registered last, after menu items, transformation, version list and
		// formatter exist, because mousePressed and mouseDragged use all of them.
		zf.addMouseListener(this);
		zf.addMouseMotionListener(this);
	}
	
	// Hilfsobjekte
	
	// application indep. methods

	// simple information dialog
	
	void info (String titel, String text) {
		// Blocks until the user closes the message, with window as parent; used both for measured
		// results and for warnings.
		JOptionPane.showMessageDialog(window, text, titel, JOptionPane.INFORMATION_MESSAGE);
	}
	
	// yes/no dialog
	
	boolean janein (String titel, String text) {
		// True only when the user answers Yes; No or closing the dialog gives false.
		return JOptionPane.showConfirmDialog (window, text, titel, JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION;
	}
	
	// input dialog
	
	String eingabe (String text, String ausgangswert) {
		// Returns the typed text, or null when the user cancels; the callers here either test for
		// null or catch the NumberFormatException that Integer.parseInt throws for it.
		return JOptionPane.showInputDialog (window, text, ausgangswert);
	}

	// Vereinfachung Eingabe Menü
	
	JMenu newMenu (JMenuBar mb, String titel, char buchstabe) {
		// Mnemonics are set only in the application, where frame is non-null; in the applet the
		// menus carry titles only.
		JMenu menu = new JMenu (titel);
		mb.add (menu);
		if (frame != null) {
			menu.setMnemonic (buchstabe);
		}
		return menu;
	}

	/**
	 * Same as the menu-bar variant, but nests the new menu under vater.
	 */
	JMenu newMenu (JMenu vater, String titel, char buchstabe) {
		JMenu menu = new JMenu (titel);
		vater.add (menu);
		if (frame != null) {
			menu.setMnemonic (buchstabe);
		}
		return menu;
	}
	
	JMenuItem newMenuItem (JMenu vater, String titel, char buchstabe) {
		// Every item registers this object as its listener, so all menu choices end up in
		// actionPerformed and are told apart by comparing references.
		JMenuItem mi = new JMenuItem (titel);
		vater.add (mi);
		if (frame != null) {
			mi.setMnemonic (buchstabe);
		}
		mi.addActionListener (this);
		return mi;
	}
	
	JCheckBoxMenuItem newMenuCB (JMenu vater, String titel, char buchstabe, boolean status) {
		// checkbox
		JCheckBoxMenuItem mi = new JCheckBoxMenuItem (titel);
		vater.add (mi);
		if (frame != null) {
			mi.setMnemonic (buchstabe);
		}
		mi.setSelected (status);
		mi.addActionListener (this);
		return mi;
	}	
	
	// Eingabe Drop-down-Menü

	void menu () {
		// Drop-down-Menü
		
		JMenuBar mb = new JMenuBar ();

		// The same menu bar goes to whichever container is present.
		if (frame != null) {
			frame.setJMenuBar (mb);
		}
		if (applet != null) {
			applet.setJMenuBar (mb);
		}
   
		JMenu mnDatei, mnBearbeiten, mnEinstellungen, mnEingabe, mnPunkt,
		      mnGerade, mnKreis, mnEllipse, mnParabel, mnHyperbel, mnWinkel, mnKurve,
		      mnBesondererPunkt, mnBesondererKreis,
		      mnDaten, mnBerechnung, mnEntfernung, mnInformation;

		// File operations exist only in the application; in the applet miDN to miDE stay null, and
		// aktivierenMenü skips them under the same frame test.
		if (frame != null) {
			mnDatei = newMenu (mb, "Datei", 'D');
			miDN = newMenuItem (mnDatei, "Neu", 'N');
			mnDatei.addSeparator ();
			miDL = newMenuItem (mnDatei, "Laden", 'L');
			miDS = newMenuItem (mnDatei, "Speichern", 'S');
			miDU = newMenuItem (mnDatei, "Speichern unter ...", 'U');
			miDP = newMenuItem (mnDatei, "PNG-Datei speichern", 'P');
			miDT = newMenuItem (mnDatei, "LaTeX-Datei speichern", 'T');
			mnDatei.addSeparator ();
			miDD = newMenuItem (mnDatei, "Drucken", 'D');
			mnDatei.addSeparator ();
			miDE = newMenuItem (mnDatei, "Ende", 'E');
		}

		// Each item is kept in a field because actionPerformed, weiter, the gesucht methods and
		// mousePressed identify the user's choice by comparing against these fields.
		mnBearbeiten = newMenu (mb, "Bearbeiten", 'B');
		miBZ = newMenuItem (mnBearbeiten, "Schritt zurück", 'Z');
		miBV = newMenuItem (mnBearbeiten, "Schritt vorwärts", 'V');
		mnBearbeiten.addSeparator ();
		miBS = newMenuItem (mnBearbeiten, "Verschieben", 'S');
		miBK = newMenuItem (mnBearbeiten, "Skalieren", 'K');
 
		mnEinstellungen = newMenu (mb, "Einstellungen", 'S');
		miSB = newMenuItem (mnEinstellungen, "Bereich", 'B');
		miSN = newMenuItem (mnEinstellungen, "Nachkommastellen", 'N');
		// The Zoom check box starts unchecked, and aktivierenMenü disables it on every call.
		miSZ = newMenuCB (mnEinstellungen, "Zoom", 'Z', false);
		miSF = newMenuItem (mnEinstellungen, "Farbe", 'F');
		miSP = newMenuItem (mnEinstellungen, "Darstellung von Punkten", 'P');
		miSL = newMenuItem (mnEinstellungen, "Darstellung von Linien", 'L');
		// Grid and frame start switched on.
		miSK = newMenuCB (mnEinstellungen, "Koordinatensystem", 'K', true);
		miSR = newMenuCB (mnEinstellungen, "Rahmen", 'R', true);
   
		mnEingabe = newMenu (mb, "Eingabe", 'E');
 
		mnPunkt = newMenu (mnEingabe, "Punkt", 'P');
		miEPK = newMenuItem (mnPunkt, "Kartesische Koordinaten", 'K');
		miEPP = newMenuItem (mnPunkt, "Polarkoordinaten", 'P');
		miEPG = newMenuItem (mnPunkt, "Schnittpunkt von Geraden", 'G');
		miEPS = newMenuItem (mnPunkt, "Schnittpunkt Gerade/Kreis", 'S');
		miEPR = newMenuItem (mnPunkt, "Schnittpunkt von Kreisen", 'R');
		miEPT = newMenuItem (mnPunkt, "Teilungspunkt", 'T');
		miEPA = newMenuItem (mnPunkt, "Achsenspiegelung", 'A');
		miEPU = newMenuItem (mnPunkt, "Punktspiegelung", 'U');

		// Triangle centres need three clicked points; mousePressed passes a letter code A, F, H,
		// I, S or U to eingabeBesondererPunkt to pick the construction.
		mnBesondererPunkt = newMenu (mnPunkt, "Besonderer Punkt (Dreieck)", 'B');
		miEPAnkrMp = newMenuItem (mnBesondererPunkt, "Ankreismittelpunkt", 'A');
		miEPFbKrMp = newMenuItem (mnBesondererPunkt, "Feuerbach-Mittelpunkt", 'F');
		miEPHöhSp = newMenuItem (mnBesondererPunkt, "Höhenschnittpunkt", 'H');
		miEPInkrMp = newMenuItem (mnBesondererPunkt, "Inkreismittelpunkt", 'I');
		miEPSchwP = newMenuItem (mnBesondererPunkt, "Schwerpunkt", 'S');
		miEPUmkrMp = newMenuItem (mnBesondererPunkt, "Umkreismittelpunkt", 'U');
   
		mnGerade = newMenu (mnEingabe, "Gerade/Halbgerade/Strecke", 'G');
		miELK = newMenuItem (mnGerade, "Kartesische Koordinaten", 'K');
		miELV = newMenuItem (mnGerade, "Verbindungslinie", 'V');
		miELP = newMenuItem (mnGerade, "Parallele durch geg. Punkt", 'P');
		miELB = newMenuItem (mnGerade, "Parallele in geg. Abstand", 'B');
		miELL = newMenuItem (mnGerade, "Lot", 'L');
		miELW = newMenuItem (mnGerade, "Winkelhalbierende", 'W');
		miELM = newMenuItem (mnGerade, "Mittelsenkrechte", 'M');
		miELF = newMenuItem (mnGerade, "Freier Schenkel", 'F');
		miELT = newMenuItem (mnGerade, "Kreistangente", 'T');
		miELA = newMenuItem (mnGerade, "Achsenspiegelung", 'A');
		miELU = newMenuItem (mnGerade, "Punktspiegelung", 'U');
		miELE = newMenuItem (mnGerade, "Euler-Gerade (Dreieck)", 'E');
   
		mnKreis = newMenu (mnEingabe, "Kreis/Kreisbogen", 'K');
		miEKK = newMenuItem (mnKreis, "Kartesische Koordinaten", 'K');
		miEKR   = newMenuItem (mnKreis, "Mittelpunkt und Radius", 'R');
		miEKP   = newMenuItem (mnKreis, "Mittelpunkt und Punkt", 'P');
		miEKT   = newMenuItem (mnKreis, "Mittelpunkt und Tangente", 'T');
		miEKA   = newMenuItem (mnKreis, "Achsenspiegelung", 'A');
		miEKU   = newMenuItem (mnKreis, "Punktspiegelung", 'U');

		mnBesondererKreis = newMenu (mnKreis, "Besonderer Kreis (Dreieck)", 'B');
		miEKAnkr = newMenuItem (mnBesondererKreis, "Ankreis", 'A');
		miEKFbKr = newMenuItem (mnBesondererKreis, "Feuerbach-Kreis", 'F');
		miEKInkr = newMenuItem (mnBesondererKreis, "Inkreis", 'I');
		miEKUmkr = newMenuItem (mnBesondererKreis, "Umkreis", 'U');
		
		mnEllipse = newMenu (mnEingabe, "Ellipse", 'E');
		miEEK = newMenuItem (mnEllipse, "Kartesische Koordinaten", 'K');
		miEEM = newMenuItem (mnEllipse, "Mittelpunkt und Halbachsen", 'M');
		mnParabel = newMenu (mnEingabe, "Parabel", 'A');
		miEAK = newMenuItem (mnParabel, "Kartesische Koordinaten", 'K');
		miEAS = newMenuItem (mnParabel, "Scheitel, Parameter", 'S');
		mnHyperbel = newMenu (mnEingabe, "Hyperbel", 'H');
		miEHK = newMenuItem (mnHyperbel, "Kartesische Koordinaten", 'K');
		miEHM = newMenuItem (mnHyperbel, "Mittelpunkt und Halbachsen", 'M');
		mnWinkel = newMenu (mnEingabe, "Winkel", 'W');
		miEWK   = newMenuItem (mnWinkel, "Kartesische Koordinaten", 'K');
		miEWP   = newMenuItem (mnWinkel, "Drei Punkte", 'P');
		miEWG   = newMenuItem (mnWinkel, "Geraden", 'G');
		mnKurve = newMenu (mnEingabe, "Kurve", 'U');
		miEKuF   = newMenuItem (mnKurve, "Funktionsgraph", 'F');
		miEKuPa   = newMenuItem (mnKurve, "Parameterdarstellung", 'P');
		miEKuPk   = newMenuItem (mnKurve, "Polarkoordinaten", 'O');

		// Daten items open the edit dialog of one clicked object; Komplette Zeichnung opens
		// DialogZeichnung without a click.
		mnDaten = newMenu (mb, "Daten", 'A');
		miAP    = newMenuItem (mnDaten, "Punkte", 'P');
		miAL    = newMenuItem (mnDaten, "Geraden/Halbgeraden/Strecken", 'G');
		miAK    = newMenuItem (mnDaten, "Kreise/Kreisbögen", 'K');
		miAE    = newMenuItem (mnDaten, "Ellipsen", 'E');
		miAA    = newMenuItem (mnDaten, "Parabeln", 'P');
		miAH    = newMenuItem (mnDaten, "Hyperbeln", 'H');
		miAW    = newMenuItem (mnDaten, "Winkel", 'W');
		miAF    = newMenuItem (mnDaten, "Funktionen", 'F');
		miAU    = newMenuItem (mnDaten, "Kurven (Parameterdarstellung)", 'U');
		miAR    = newMenuItem (mnDaten, "Kurven (Polarkoordinaten)", 'R');
		miAZ    = newMenuItem (mnDaten, "Komplette Zeichnung", 'Z');
   
		mnBerechnung = newMenu (mb, "Messung/Berechnung", 'M');
		miMR   = newMenuItem (mnBerechnung, "Rechnen", 'R');
		miMG   = newMenuItem (mnBerechnung, "Gleichung lösen", 'G');
		mnEntfernung = newMenu (mnBerechnung, "Entfernung/Abstand", 'E');
		miMEE   = newMenuItem (mnEntfernung, "Entfernung zweier Punkte", 'E');
		miMEP   = newMenuItem (mnEntfernung, "Abstand Punkt - Gerade", 'P');
		miMEG   = newMenuItem (mnEntfernung, "Abstand paralleler Geraden", 'G');
		miMW   = newMenuItem (mnBerechnung, "Winkelgröße", 'W');
		miMF   = newMenuItem (mnBerechnung, "Funktionswert, 1./2. Ableitung", 'F');
		miMI   = newMenuItem (mnBerechnung, "Bestimmtes Integral", 'I');
		miMN   = newMenuItem (mnBerechnung, "Nullstelle", 'N');
		miMX   = newMenuItem (mnBerechnung, "Extrempunkt", 'X');
		miMD   = newMenuItem (mnBerechnung, "Wendepunkt", 'W');
		mnInformation = newMenu (mb, "Information", 'I');
		miIV   = newMenuItem (mnInformation, "Version", 'V');
	}

	// Reaktion auf Mausklicks
	
	// aktivieren/deaktvieren Menü

	void aktivierenMenü () {
		// Enables each menu item only when the drawing holds enough objects of the kinds its pick
		// sequence asks for; it runs at the end of actionPerformed and of weiter, so states follow
		// every change.
		int zahlObjekte   = zeichnung.zahlObjekte ();
		int zahlPunkte    = zeichnung.zahlPunkte ();
		int zahlLinien    = zeichnung.zahlLinien ();
		int zahlKreise    = zeichnung.zahlKreise ();
		int zahlEllipsen  = zeichnung.zahlEllipsen ();
		int zahlParabeln  = zeichnung.zahlParabeln ();
		int zahlHyperbeln = zeichnung.zahlHyperbeln ();
		int zahlWinkel    = zeichnung.zahlWinkel ();
		int zahlFunktionen = zeichnung.zahlFunktionen ();
		int zahlKurven = zeichnung.zahlKurven ();
		int zahlKurvenPK = zeichnung.zahlKurvenPK ();
	   
		// Datei

		if (frame != null) {
			// Saving and exporting need at least one object.
			miDS.setEnabled (zahlObjekte > 0);
			miDU.setEnabled (zahlObjekte > 0);
			miDP.setEnabled (zahlObjekte > 0);
			miDT.setEnabled (zahlObjekte > 0);
		}
		
		// Bearbeiten
		
		miBZ.setEnabled (version > 0);
		miBV.setEnabled (version < versionen.size () - 1);
		// Moving and scaling count points, lines, circles, ellipses, hyperbolas and angles only;
		// parabolas, function graphs and curves alone do not enable them.
		miBS.setEnabled (zahlPunkte + zahlLinien + zahlKreise + zahlEllipsen
		                 + zahlHyperbeln + zahlWinkel > 0);
		miBK.setEnabled (zahlPunkte + zahlLinien + zahlKreise + zahlEllipsen
		                 + zahlHyperbeln + zahlWinkel > 0);

		// Einstellungen: Zoom nicht verfügbar
		
		miSZ.setEnabled (false);
		
		// Eingabe abhängig von der Zahl vorhandener Objekte
		
		// Punkt
		
		// miEPK immer aktiv
		// miEPP immer aktiv
		miEPG.setEnabled (zahlLinien > 1);
		// Line–circle intersection needs one of each kind, circle–circle intersection two circles,
		// and a division point two points.
		miEPS.setEnabled (zahlLinien > 0 && zahlKreise > 0);
		miEPR.setEnabled (zahlKreise > 1);
		miEPT.setEnabled (zahlPunkte > 1);
		miEPA.setEnabled (zahlPunkte > 0 && zahlLinien > 0);
		miEPU.setEnabled (zahlPunkte > 1);
		// Every triangle construction needs at least three points.
		miEPAnkrMp.setEnabled (zahlPunkte > 2);
		miEPFbKrMp.setEnabled (zahlPunkte > 2);
		miEPHöhSp.setEnabled (zahlPunkte > 2);
		miEPInkrMp.setEnabled (zahlPunkte > 2);
		miEPSchwP.setEnabled (zahlPunkte > 2);
		miEPUmkrMp.setEnabled (zahlPunkte > 2);
		
		// Gerade/Halbgerade/Strecke
		
		// miELK immer aktiv
		miELV.setEnabled (zahlPunkte > 1);
		// Parallels and perpendiculars through a point need a point and a line; mirroring a line
		// across an axis needs two lines.
		miELP.setEnabled (zahlPunkte > 0 && zahlLinien > 0);
		miELB.setEnabled (zahlLinien > 0);
		miELL.setEnabled (zahlPunkte > 0 && zahlLinien > 0);
		miELW.setEnabled (zahlPunkte > 2);
		miELM.setEnabled (zahlPunkte > 1);
		miELF.setEnabled (zahlPunkte > 1);
		miELT.setEnabled (zahlPunkte > 0 && zahlKreise > 0);
		miELA.setEnabled (zahlLinien > 1);
		miELU.setEnabled (zahlPunkte > 0 && zahlLinien > 0);
		miELE.setEnabled (zahlPunkte > 2);

		// Kreis
		
		// miEKK immer aktiv
		miEKR.setEnabled (zahlPunkte > 0);
		miEKP.setEnabled (zahlPunkte > 1);
		miEKT.setEnabled (zahlPunkte > 0 && zahlLinien > 0);
		miEKA.setEnabled (zahlKreise > 0 && zahlLinien > 0);
		miEKU.setEnabled (zahlKreise > 0 && zahlPunkte > 0);
		miEKAnkr.setEnabled (zahlPunkte > 2);
		miEKFbKr.setEnabled (zahlPunkte > 2);
		miEKInkr.setEnabled (zahlPunkte > 2);
		miEKUmkr.setEnabled (zahlPunkte > 2);

		// Ellipse, Parabel, Hyperbel

		// miEEK immer aktiv
		miEEM.setEnabled (zahlPunkte > 0);
		// miEAK immer aktiv
		miEAS.setEnabled (zahlPunkte > 0);
		// miEHK immer aktiv
		miEHM.setEnabled (zahlPunkte > 0);

		// Winkel

		// miEWK immer aktiv
		miEWP.setEnabled (zahlPunkte > 2);
		miEWG.setEnabled (zahlLinien > 1);

		// Daten

		miAP.setEnabled (zahlPunkte > 0);
		miAL.setEnabled (zahlLinien > 0);
		miAK.setEnabled (zahlKreise > 0);
		miAE.setEnabled (zahlEllipsen > 0);
		miAA.setEnabled (zahlParabeln > 0);
		miAH.setEnabled (zahlHyperbeln > 0);
		miAW.setEnabled (zahlWinkel > 0);
		miAF.setEnabled (zahlFunktionen > 0);
		miAU.setEnabled (zahlKurven > 0);
		miAR.setEnabled (zahlKurvenPK > 0);

		// Messung/Berechnung
		
		// miMR immer aktiv
		// miMG immer aktiv
		miMEE.setEnabled (zahlPunkte > 1);
		miMEP.setEnabled (zahlPunkte > 0 && zahlLinien > 0);
		miMEG.setEnabled (zahlLinien > 1);
		miMW.setEnabled (zahlPunkte > 2);
		// All five function tools open a dialog for one clicked graph, so each needs at least one
		// function.
		miMF.setEnabled (zahlFunktionen > 0);
		miMI.setEnabled (zahlFunktionen > 0);
		miMN.setEnabled (zahlFunktionen > 0);
		miMX.setEnabled (zahlFunktionen > 0);
		miMD.setEnabled (zahlFunktionen > 0);
	}
	
	// Zurücksetzen Objektspeicher
	
	void neueVersionsliste () {
		// Clears the previous drawing before dropping it, then starts a history with one empty
		// Zeichnung at index 0; on the first call from the constructor zeichnung is still null, so
		// nothing is cleared.
		if (zeichnung != null) {
			zeichnung.löschen ();
		}
		versionen = new Vector ();
		zeichnung = new Zeichnung ();
		versionen.add (zeichnung);
		version = 0;
	}
	
	// Vorbereitung Transformation und Zeichnen
	
	void vorbereitenTransformation () {
		// Vorbereitung Transformation
		atf = new AffineTransform (pix, 0d, 0d, -pix, 0d, 0d);
		// The first atf is a pure scale with a flipped y axis, and its inverse is only used to
		// derive the font; a pix of 0 would make it singular, and the identity is taken then. The
		// atf finally kept maps a drawing point (x, y) to pixel (pix·(x − xMin), pix·(yMax − y)),
		// so with pix = 50, xMin = −7 and yMax = 8 the origin lands at pixel (350, 400).
		try {
			inv = atf.createInverse ();
		}
		catch (NoninvertibleTransformException e) {
			inv = new AffineTransform (); // Einheitsmatrix
		}
	 
		// Vorbereitung Zeichnen
		// Font vorbereiten für Zeichnen
		font = COURIER.deriveFont (inv);
		// inverse Transformation für Textausgabe (Zeichensatz!)
		// Transformation von LOGO-Koordinaten nach Pixel-Koordinaten
		atf = new AffineTransform (pix, 0d, 0d, -pix, -pix * xMin, pix * yMax);
	}
	
	// Hilfsroutinen zur Objektverwaltung in der Zeichnung
	
	// ersetzen einer Punktmenge durch eine andere
	static void ersetzen (Punktmenge alt, Punktmenge neu) {
		// Position ermitteln
		int index = zeichnung.index (alt);
		// alt löschen
		zeichnung.löschen (index);
		// neu einsetzen
		zeichnung.einfügen (neu, index);
	}
	
	// ermitteln des nächsten Punktes zu p
	int nächsterPunkt (Point2D.Double p) {
		// Scans all objects for the Punkt with the smallest abstand to the click; the winner
		// counts only when nearer than 10 pixels, that is 10 / pix drawing units (0.2 at pix =
		// 50), otherwise −1 tells mousePressed to ignore the click.
		double
		  x = p.x,
		  y = p.y,
		  abstand,
		  minabst = 1e100;
		int j, dj = -1;
		Punktmenge pm;
	  
		for (j = 0; j < zeichnung.zahlObjekte (); j++) {
			pm = zeichnung.objekt (j);
			if (pm instanceof Punkt) {
				abstand = ((Punkt)pm).abstand (x, y);
				// The strict comparison keeps the lowest index among objects at the same distance.
				if (abstand < minabst) {
					dj = j;
					minabst = abstand;
				}
			}
		}
		  
		if (minabst >= 10d / pix) {
			dj = -1;
		}

		return dj;
	} // nächsterPunkt
	  
	// ermitteln der nächsten Linie zu p
	int nächsteLinie (Point2D.Double p) {
		// Same scan and threshold as nächsterPunkt, restricted to Linie objects, so Strecke,
		// Halbgerade and Gerade all qualify, measured by Linie.abstand.
		double
		  x = p.x,
		  y = p.y,
		  abstand,
		  minabst = 1e100;
		int j, dj = -1;
		Punktmenge pm;
	  
		for (j = 0; j < zeichnung.zahlObjekte (); j++) {
			pm = zeichnung.objekt (j);
			if (pm instanceof Linie) {
				abstand = ((Linie)pm).abstand (x, y);
				if (abstand < minabst) {
					dj = j;
					minabst = abstand;
				}
			}
		}
		  
		if (minabst >= 10d / pix) {
			dj = -1;
		}

		return dj;
	}
	
	// ermitteln des nächsten Kreises zu p
	  
	int nächsterKreis (Point2D.Double p) {
		// Same nearest-within-10-pixels rule for Kreis objects, measured by Kreis.abstand.
		double
		  x = p.x,
		  y = p.y,
		  abstand,
		  minabst = 1e100;
		int j, dj = -1;
		Punktmenge pm;

		for (j = 0; j < zeichnung.zahlObjekte (); j++) {
			pm = zeichnung.objekt (j);
			if (pm instanceof Kreis) {
				abstand = ((Kreis)pm).abstand (x, y);
				if (abstand < minabst) {
					dj = j;
					minabst = abstand;
				}
			}
		}

		if (minabst >= 10d / pix) {
			dj = -1;
		}

		return dj;
	}
	  
	// ermitteln der nächsten Ellipse zu p
	  
	int nächsteEllipse (Point2D.Double p) {
		// Ellipses, parabolas, hyperbolas and angles use the same scan with their own abstand;
		// only their Daten dialogs ask for them.
		double
		  x = p.x,
		  y = p.y,
		  abstand,
		  minabst = 1e100;
		int j, dj = -1;
		Punktmenge pm;

		for (j = 0; j < zeichnung.zahlObjekte (); j++) {
			pm = zeichnung.objekt (j);
			if (pm instanceof Ellipse) {
				abstand = ((Ellipse)pm).abstand (x, y);
				if (abstand < minabst) {
					dj = j;
					minabst = abstand;
				}
			}
		}

		if (minabst >= 10d / pix) {
			dj = -1;
		}

		return dj;
	}

	// ermitteln der nächsten Parabel zu p
	  
	int nächsteParabel (Point2D.Double p) {
		double
		  x = p.x,
		  y = p.y,
		  abstand,
		  minabst = 1e100;
		int j, dj = -1;
		Punktmenge pm;

		for (j = 0; j < zeichnung.zahlObjekte (); j++) {
			pm = zeichnung.objekt (j);
			if (pm instanceof Parabel) {
				abstand = ((Parabel)pm).abstand (x, y);
				if (abstand < minabst) {
					dj = j;
					minabst = abstand;
				}
			}
		}

		if (minabst >= 10d / pix) {
			dj = -1;
		}

		return dj;
	}

	// ermitteln der nächsten Hyperbel zu p
	  
	int nächsteHyperbel (Point2D.Double p) {
		double
		  x = p.x,
		  y = p.y,
		  abstand,
		  minabst = 1e100;
		int j, dj = -1;
		Punktmenge pm;

		for (j = 0; j < zeichnung.zahlObjekte (); j++) {
			pm = zeichnung.objekt (j);
			if (pm instanceof Hyperbel) {
				abstand = ((Hyperbel)pm).abstand (x, y);
				if (abstand < minabst) {
					dj = j;
					minabst = abstand;
				}
			}
		}

		if (minabst >= 10d / pix) {
			dj = -1;
		}

		return dj;
	}

	// ermitteln des nächsten Winkels zu p
	  
	int nächsterWinkel (Point2D.Double p) {
		double
		  x = p.x,
		  y = p.y,
		  abstand,
		  minabst = 1e100;
		int j, dj = -1;
		Punktmenge pm;

		for (j = 0; j < zeichnung.zahlObjekte (); j++) {
			pm = zeichnung.objekt (j);
			if (pm instanceof Winkel) {
				abstand = ((Winkel)pm).abstand (x, y);
				if (abstand < minabst) {
					dj = j;
					minabst = abstand;
				}
			}
		}

		if (minabst >= 10d / pix) {
			dj = -1;
		}

		return dj;
	}

	// ermitteln des nächsten Funktionsgraphen zu p
	  
	int nächsteFunktion (Point2D.Double p) {
		// A click must land within 10 pixels of a graph, as Funktion.abstand measures it, for the
		// function tools or the Daten dialog to pick it.
		double
		  x = p.x,
		  y = p.y,
		  abstand,
		  minabst = 1e100;
		int j, dj = -1;
		Punktmenge pm;

		for (j = 0; j < zeichnung.zahlObjekte (); j++) {
			pm = zeichnung.objekt (j);
			if (pm instanceof Funktion) {
				abstand = ((Funktion)pm).abstand (x, y);
				if (abstand < minabst) {
					dj = j;
					minabst = abstand;
				}
			}
		}

		if (minabst >= 10d / pix) {
			dj = -1;
		}

		return dj;
	}

	// ermitteln der nächsten Kurve (Parameterdarstellung) zu p
	  
	int nächsteKurve (Point2D.Double p) {
		// Parametric curves and polar curves are scanned separately, matching gesuchtKurve and
		// gesuchtKurvePK.
		double
		  x = p.x,
		  y = p.y,
		  abstand,
		  minabst = 1e100;
		int j, dj = -1;
		Punktmenge pm;

		for (j = 0; j < zeichnung.zahlObjekte (); j++) {
			pm = zeichnung.objekt (j);
			if (pm instanceof Kurve) {
				abstand = ((Kurve)pm).abstand (x, y);
				if (abstand < minabst) {
					dj = j;
					minabst = abstand;
				}
			}
		}

		if (minabst >= 10d / pix) {
			dj = -1;
		}

		return dj;
	}

	// ermitteln der nächsten Kurve (Polarkoordinaten) zu p
	  
	int nächsteKurvePK (Point2D.Double p) {
		double
		  x = p.x,
		  y = p.y,
		  abstand,
		  minabst = 1e100;
		int j, dj = -1;
		Punktmenge pm;

		for (j = 0; j < zeichnung.zahlObjekte (); j++) {
			pm = zeichnung.objekt (j);
			if (pm instanceof KurvePK) {
				abstand = ((KurvePK)pm).abstand (x, y);
				if (abstand < minabst) {
					dj = j;
					minabst = abstand;
				}
			}
		}

		if (minabst >= 10d / pix) {
			dj = -1;
		}

		return dj;
	}

	// Ermitteln Beschriftung

	int indexBeschriftung (Point2D.Double p) {
		// Unlike the nearest-object scans, this looks at every object whatever its type and
		// measures the straight distance from the click to the label position that
		// positionBeschriftung reports for the current pix; a label at (1, 2) pressed at (1.1, 2)
		// is 0.1 units away, under the 0.2 limit at pix = 50.
		double
		  abstand,
		  minabst = 1e100;
		int j, dj = -1;
		double[] pos;

		for (j = 0; j < zeichnung.zahlObjekte (); j++) {
			pos = zeichnung.objekt (j).positionBeschriftung (pix);
			abstand = Math.sqrt ((p.x - pos[0]) * (p.x - pos[0])
			                     + (p.y - pos[1]) * (p.y - pos[1]));
			if (abstand < minabst) {
				dj = j;
				minabst = abstand;
			}
		}

		if (minabst >= 10d / pix) {
			dj = -1;
		}

		return dj;
	}

	// Setzen Nachkommastellen
	void setzenGenauigkeit () {
		// Clamps dez to 1 through 10 before configuring nf, so 0 becomes 1 and 15 becomes 10.
		if (dez < 1) {
			dez = 1;
		}
		if (dez > 10) {
			dez = 10;
		}
		nf.setMinimumFractionDigits (dez);
		nf.setMaximumFractionDigits (dez);
	}
	
	// Einstellung Genauigkeit
	
	void einstellungGenauigkeit () {
		String s = eingabe ("Zahl der Nachkommastellen", dez + "");
		try {
			// Text that is not an integer, and a cancelled dialog, both reset dez to 10; values
			// outside 1 through 10 are clamped by setzenGenauigkeit.
			dez = Integer.parseInt (s);
		}
		catch (NumberFormatException e) {
			dez = 10;
		}
		setzenGenauigkeit ();
	}

	// Reaktionen

	// Reaktion Information
	
	void reaktionInformation (Object quelle) {
		// Information
		if (quelle == miIV) {
		    // Four text lines are joined with line breaks into one message box.
		    String
		    	zeile1 = "Geometrische Zeichnungen und Berechnungen",
		    	zeile2 = "© \u00A0Erika Beispiel 1997 - 2007",
		    	zeile3 = "Version 0.83",
		    	zeile4 = "Letzte Änderung: 2007-12-25";
		    info ("Information zum Programm", zeile1 + "\n" + zeile2 + "\n" + zeile3 + "\n" + zeile4);
		}
	}

	// Auswertung Phase Auswählen Punkte (s.u.)
	boolean gesuchtPunkt () {
		// Tells mousePressed whether the click it handles should select a point, given mi and the
		// phase in zustand: z1 covers phases 1 and 2, z2 phases 1 to 3. The phases must match the
		// prompt order set in weiter; for reflecting a point across an axis (miEPA) phase 1 wants
		// the axis line and phase 2 the point.
		boolean
		  z1 = (zustand == 1 || zustand == 2),
		  z2 = (z1 || zustand == 3);
		if (mi == miEPT) {
			return z1;
		}
		if (mi == miEPA) {
			return (zustand == 2);
		}
		if (mi == miEPU) {
			return z1;
		}
		if (mi == miEPAnkrMp) {
			return z2;
		}
		if (mi == miEPFbKrMp) {
			return z2;
		}
		if (mi == miEPHöhSp) {
			return z2;
		}
		if (mi == miEPInkrMp) {
			return z2;
		}
		if (mi == miEPSchwP) {
			return z2;
		}
		if (mi == miEPUmkrMp) {
			return z2;
		}
		if (mi == miELV) {
			return z1;
		}
		if (mi == miELP) {
			return (zustand == 2);
		}
		if (mi == miELL) {
			return (zustand == 2);
		}
		if (mi == miELW) {
			return z2;
		}
		if (mi == miELM) {
			return z1;
		}
		if (mi == miELF) {
			return z1;
		}
		if (mi == miELT) {
			return (zustand == 2);
		}
		if (mi == miELU) {
			return (zustand == 1);
		}
		if (mi == miELE) {
			return z2;
		}
		if (mi == miEKR) {
			return (zustand == 1);
		}
		if (mi == miEKP) {
			return z1;
		}
		if (mi == miEKT) {
			return (zustand == 1);
		}
		if (mi == miEKU) {
			return (zustand == 1);
		}
		if (mi == miEKAnkr) {
			return z2;
		}
		if (mi == miEKFbKr) {
			return z2;
		}
		if (mi == miEKInkr) {
			return z2;
		}
		if (mi == miEKUmkr) {
			return z2;
		}
		if (mi == miEEM) {
			return (zustand == 1);
		}
		if (mi == miEAS) {
			return (zustand == 1);
		}
		if (mi == miEHM) {
			return (zustand == 1);
		}
		if (mi == miEWP) {
			return z2;
		}
		// Daten → Punkte wants a point in any phase; weiter1 ends its sequence after one click.
		if (mi == miAP) {
			return true;
		}
		if (mi == miMEE) {
			return z1;
		}
		if (mi == miMEP) {
			return (zustand == 1);
		}
		if (mi == miMW) {
			return z2;
		}
		return false;
	}
	
	// Auswertung Phase Auswählen Geraden (s.u.)
	boolean gesuchtLinie () {
		// Counterpart of gesuchtPunkt for lines; mousePressed asks it only after gesuchtPunkt said
		// no, so an item that needs a point and a line must answer true here and there in
		// different phases.
		boolean
		  z1 = (zustand == 1 || zustand == 2);
		if (mi == miEPG) {
			return z1;
		}
		if (mi == miEPS) {
			return (zustand == 1);
		}
		if (mi == miEPA) {
			return (zustand == 1);
		}
		if (mi == miELP) {
			return (zustand == 1);
		}
		if (mi == miELB) {
			return (zustand == 1);
		}
		if (mi == miELL) {
			return (zustand == 1);
		}
		if (mi == miELA) {
			return z1;
		}
		// Reflecting a line through a point takes the centre first and the line second, the
		// reverse of reflecting a point across an axis.
		if (mi == miELU) {
			return (zustand == 2);
		}
		if (mi == miEKT) {
			return (zustand == 2);
		}
		if (mi == miEKA) {
			return (zustand == 1);
		}
		if (mi == miEWG) {
			return z1;
		}
		if (mi == miAL) {
			return true;
		}
		if (mi == miMEP) {
			return (zustand == 2);
		}
		if (mi == miMEG) {
			return z1;
		}
		return false;
	}
	
	// Auswertung Phase Auswählen Kreise (s.u.)
	boolean gesuchtKreis () {
		// Checked after points and lines; line–circle intersection (miEPS) takes the line in phase
		// 1 and the circle in phase 2.
		if (mi == miEPS) {
			return (zustand == 2);
		}
		if (mi == miEPR) {
			return (zustand == 1 || zustand == 2);
		}
		if (mi == miELT) {
			return (zustand == 1);
		}
		if (mi == miEKA) {
			return (zustand == 2);
		}
		if (mi == miEKU) {
			return (zustand == 2);
		}
		if (mi == miAK) {
			return true;
		}
		return false;
	}
	
	// Auswertung Phase Auswählen Ellipsen (s.u.)
	boolean gesuchtEllipse () {
		// Ellipses, parabolas, hyperbolas, angles and curves are picked only for their Daten
		// dialogs, so the phase does not matter for them.
		return (mi == miAE);
	}
	
	// Auswertung Phase Auswählen Parabeln (s.u.)
	boolean gesuchtParabel () {
		return (mi == miAA);
	}
	
	// Auswertung Phase Auswählen Hyperbeln (s.u.)
	boolean gesuchtHyperbel () {
		return (mi == miAH);
	}
	
	// Auswertung Phase Auswählen Winkel (s.u.)
	boolean gesuchtWinkel () {
		return (mi == miAW);
	}
	
	// Auswertung Phase Auswählen Funktionen (s.u.)
	boolean gesuchtFunktion () {
		// Each function tool and the functions Daten dialog picks one graph.
		return (mi == miAF || mi == miMF || mi == miMI
		        || mi == miMN || mi == miMX || mi == miMD);
	}
	
	// Auswertung Phase Auswählen Kurven (s.u.)
	boolean gesuchtKurve () {
		return (mi == miAU);
	}
	
	// Auswertung Phase Auswählen Kurven PK (s.u.)
	boolean gesuchtKurvePK () {
		return (mi == miAR);
	}
	
	// Weiterschaltung
	//phase 1
	void weiter1 (String text1) {
		// One-click sequence: from idle it enters phase 1 and shows the prompt; called again after
		// the click, it returns to idle and drops mi.
		if (zustand <= 0) {
			zustand = 1;
			stz.setText (text1);
		}
		else {
			zustand = 0;
			mi = null;
			stz.setText ("");
		}
	}
	
	// Weiterschaltung
	//phase 2
	void weiter2 (String text1, String text2) {
		// Two-click sequence, idle → 1 → 2 → idle, showing text1 and then text2; choosing
		// Verbindungslinie gives phase 1, the first click moves to 2, and the second click resets
		// to 0.
		if (zustand <= 0) {
			zustand = 1;
			stz.setText (text1);
		}
		else if (zustand == 1) {
			zustand = 2;
			stz.setText (text2);
		}
		else {
			zustand = 0;
			mi = null;
			stz.setText ("");
		}
	}
	
	// Weiterschaltung
	//phase 3
	void weiter3 (String text1, String text2, String text3) {
		// Three-click variant for triangle and angle constructions; phase 3 is reached after the
		// second click, and the third click ends the sequence.
		if (zustand <= 0) {
			zustand = 1;
			stz.setText (text1);
		}
		else if (zustand == 1) {
			zustand = 2;
			stz.setText (text2);
		}
		else if (zustand == 2) {
			zustand = 3;
			stz.setText (text3);
		}
		else {
			zustand = 0;
			mi = null;
			stz.setText ("");
		}
	}

	// weiter, besondere Routine für Mausanklicken Eingabe Menü
	void weiter () {
		// Called once when a pick item is chosen (zustand 0) and once after each accepted click;
		// the prompts passed below fix the order in which objects are clicked, and that order must
		// agree with the gesucht methods and the eingabe and ausgabe handlers.
		String
		  up = "Punkt anklicken!",
		  ep1 = "Ersten Punkt anklicken!",
		  ep2 = "Zweiten Punkt anklicken!",
		  mp = "Mittelpunkt anklicken!",
		  es = "Punkt auf dem ersten Schenkel anklicken!",
		  zs = "Punkt auf dem zweiten Schenkel anklicken!",
		  ss = "Scheitel des Winkels anklicken!",
		  zp = "Zentrum der Punktspiegelung anklicken!",
		  sp = "Spiegelachse anklicken!",
		  ul = "Linie anklicken!",
		  el = "Erste Linie anklicken!",
		  zl = "Zweite Linie anklicken!",
		  uk = "Kreis anklicken!",
		  ek = "Ersten Kreis anklicken!",
		  zk = "Zweiten Kreis anklicken!",
		  ue = "Ellipse anklicken!",
		  ua = "Parabel anklicken!",
		  uh = "Hyperbel anklicken!",
		  uw = "Scheitel des Winkels anklicken!",
		  uf = "Funktionsgraphen anklicken!",
		  uu = "Kurve anklicken!",
		  ep = "Erste Ecke des Dreiecks anklicken!",
		  ze = "Zweite Ecke des Dreiecks anklicken!",
		  dp = "Dritte Ecke des Dreiecks anklicken!",
		  gp = "Gegenüberliegende Ecke des Dreiecks anklicken!",
		  sa = "Scheitel der Parabel anklicken!";
		// bearbeiten für verschiedene Untermenüs
    	if (mi == miEPG) {
    		// Each branch chooses weiter1, weiter2 or weiter3 by how many objects the construction
    		// needs.
    		weiter2 (el, zl);
    	}
    	else if (mi == miEPS) {
    		weiter2 (ul, uk);
    	}
    	else if (mi == miEPR) {
    		weiter2 (ek, zk);
    	}
    	else if (mi == miEPT) {
    		weiter2 (ep1, ep2);
    	}
    	else if (mi == miEPA) {
    		weiter2 (sp, up);
    	}
    	else if (mi == miEPU) {
    		weiter2 (zp, up);
    	}
    	else if (mi == miEPAnkrMp) {
    		// The excircle centre prompts for the opposite vertex first; the other triangle items
    		// use neutral prompts for all three corners.
    		weiter3 (gp, ze, dp);
    	}
    	else if (mi == miEPFbKrMp) {
    		weiter3 (ep, ze, dp);
    	}
    	else if (mi == miEPHöhSp) {
    		weiter3 (ep, ze, dp);
    	}
    	else if (mi == miEPInkrMp) {
    		weiter3 (ep, ze, dp);
    	}
    	else if (mi == miEPSchwP) {
    		weiter3 (ep, ze, dp);
    	}
    	else if (mi == miEPUmkrMp) {
    		weiter3 (ep, ze, dp);
    	}
    	else if (mi == miELV) {
    		weiter2 (ep1, ep2);
    	}
    	else if (mi == miELP) {
    		weiter2 (ul, up);
    	}
    	else if (mi == miELB) {
    		weiter1 (ul);
    	}
    	else if (mi == miELL) {
    		weiter2 (ul, up);
    	}
    	else if (mi == miELW) {
    		weiter3 (es, ss, zs);
    	}
    	else if (mi == miELM) {
    		weiter2 (ep1, ep2);
    	}
    	else if (mi == miELF) {
    		weiter2 (es, ss);
    	}
    	else if (mi == miELT) {
    		weiter2 (uk, up);
    	}
    	else if (mi == miELA) {
    		weiter2 (sp, ul);
    	}
    	else if (mi == miELU) {
    		weiter2 (zp, ul);
    	}
    	else if (mi == miELE) {
    		weiter3 (ep, ze, dp);
    	}
    	else if (mi == miEKR) {
    		weiter1 (mp);
    	}
    	else if (mi == miEKP) {
    		weiter2 (mp, up);
    	}
    	else if (mi == miEKT) {
    		weiter2 (up, ul);
    	}
    	else if (mi == miEKA) {
    		weiter2 (sp, uk);
    	}
    	else if (mi == miEKU) {
    		weiter2 (zp, uk);
    	}
    	else if (mi == miEKAnkr) {
    		weiter3 (gp, ze, dp);
    	}
    	else if (mi == miEKFbKr) {
    		weiter3 (ep, ze, dp);
    	}
    	else if (mi == miEKInkr) {
    		weiter3 (ep, ze, dp);
    	}
    	else if (mi == miEKUmkr) {
    		weiter3 (ep, ze, dp);
    	}
    	else if (mi == miEEM) {
    		weiter1 (mp);
    	}
    	else if (mi == miEAS) {
    		weiter1 (sa);
    	}
    	else if (mi == miEHM) {
    		weiter1 (mp);
    	}
    	else if (mi == miEWP) {
    		weiter3 (es, ss, zs);
    	}
    	else if (mi == miEWG) {
    		weiter2 (el, zl);
    	}
    	else if (mi == miAP) {
    		weiter1 (up);
    	}
    	else if (mi == miAL) {
    		weiter1 (ul);
    	}
    	else if (mi == miAK) {
    		weiter1 (uk);
    	}
    	else if (mi == miAE) {
    		weiter1 (ue);
    	}
    	else if (mi == miAA) {
    		weiter1 (ua);
    	}
    	else if (mi == miAH) {
    		weiter1 (uh);
    	}
    	else if (mi == miAW) {
    		weiter1 (uw);
    	}
    	else if (mi == miAF) {
    		weiter1 (uf);
    	}
    	else if (mi == miAU) {
    		weiter1 (uu);
    	}
    	else if (mi == miAR) {
    		weiter1 (uu);
    	}
    	else if (mi == miMEE) {
    		weiter2 (ep1, ep2);
    	}
    	else if (mi == miMEP) {
    		weiter2 (up, ul);
    	}
    	else if (mi == miMEG) {
    		weiter2 (el, zl);
    	}
    	else if (mi == miMW) {
    		weiter3 (es, ss, zs);
    	}
    	else if (mi == miMF || mi == miMI || mi == miMN
                 || mi == miMX || mi == miMD) {
		    weiter1 (uf);
    	}
		else {
	    	// Items without a pick sequence fall back to idle.
	    	zustand = 0;
	    }
    	// Once idle, the selected item and the static references in Punktmenge are cleared, so the
    	// next sequence starts empty.
    	if (zustand == 0) {
    		mi = null;
    		stz.setText ("");
	    	Punktmenge.löschenReferenzen ();
	    }
	    // Menu states are refreshed because a finished sequence may have added objects.
	    aktivierenMenü ();
	} // weiter
	
	// Umwandlung in Zahlenwert, Quotient links/rechts der Position k
	
	double wert (String s, int k) {
		// An operator at the first or last position leaves one side empty, so the quotient is 0;
		// ':4' and '3:' both give 0.
		if (k <= 0 || k >= s.length () - 1) {
			return 0d;
		}
		String links = s.substring (0, k).trim (), rechts = s.substring (k + 1).trim ();
		// Both sides are parsed with wert, so the right side may hold another operator: '1:2:3' is
		// 1 / (2/3) = 1.5.
		return wert (links) / wert (rechts);
	}
	 
	// Umwandlung in Zahlenwert
	// Komma als Dezimaltrennzeichen erlaubt, ':' oder '/' ergibt einen Quotienten,
	// ungültige Eingabe ergibt 0
	
	double wert (String s) {
		// Only the first comma becomes a dot here, but the calls on both sides convert one more
		// each; '1,5:2,5' gives 1.5 / 2.5 = 0.6.
		int k = s.indexOf (',');
		if (k >= 0) {
			s = s.substring (0, k) + "." + s.substring (k + 1);
		}
		// ':' is looked for before '/', so '6/2:3' splits at the colon into 6/2 = 3 and 3, giving
		// 1.
		k = s.indexOf (':');
		if (k >= 0) {
			return wert (s, k);
		}
		k = s.indexOf ('/');
		if (k >= 0) {
			return wert (s, k);
		}
		try {
			return Double.parseDouble (s);
		}
		catch (NumberFormatException e) {
			// Unparsable text gives 0 instead of an exception.
			return 0d;
		}
	}
	  
   // Dialoge
      
   // versionieren, ändern Status (durch Transformationen)
   
   // Hinzufügen einer neuen Version
	
	static void neueVersion () {
		// Builds a new Zeichnung from the current one, then cuts the list after the current index
		// so redo entries are dropped before appending; versions [A, B, C] with version = 1 after
		// an undo become [A, B, D] with version = 2.
		zeichnung = new Zeichnung (zeichnung);
		versionen.setSize (version + 1);
		versionen.add (zeichnung);
		version = version + 1;
	}
	
	// Löschen der neuen Version
	
	static void löschenNeueVersion () {
		// Reverses neueVersion: setSize receives the old index, which removes the entry there, and
		// the post-decrement then selects the previous entry; [A, B, D] with version = 2 becomes
		// [A, B] with B shown again.
		zeichnung.löschen ();
		versionen.setSize (version--);
		zeichnung = (Zeichnung)versionen.elementAt (version);
	}
	
	// verändern Status Objekte in Dialogen
	
	// new Punkt
	
	void dialogPunkt (Punkt p) {
		// Each new object starts a version of its own before it is appended, and its dialog is
		// opened for index zahlObjekte() − 1, the last position.
		neueVersion ();
		zeichnung.hinzufügen (p);
		// The true flag and the Hinzufügen label set this apart from the Daten path in
		// mousePressed, which passes false with Löschen and OK for an existing object.
		new DialogPunkt (window, zeichnung.zahlObjekte () - 1,
		                  "Abbrechen", "Hinzufügen", true);
	}
	
	// new Linie
	
	void dialogLinie (Linie l) {
		neueVersion ();
		zeichnung.hinzufügen (l);
		new DialogLinie (window, zeichnung.zahlObjekte () - 1,
		                  "Abbrechen", "Hinzufügen", true);
	}
	
	// new Kreis
	
	void dialogKreis (Kreis k) {
		neueVersion ();
		zeichnung.hinzufügen (k);
		new DialogKreis (window, zeichnung.zahlObjekte () - 1,
		                  "Abbrechen", "Hinzufügen", true);
	}
	
	// new Ellipse
	
	void dialogEllipse (Ellipse e) {
		neueVersion ();
		zeichnung.hinzufügen (e);
		new DialogEllipse (window, zeichnung.zahlObjekte () - 1,
		                  "Abbrechen", "Hinzufügen", true);
	}
	
	// new Parabel
	
	void dialogParabel (Parabel a) {
		neueVersion ();
		zeichnung.hinzufügen (a);
		new DialogParabel (window, zeichnung.zahlObjekte () - 1,
		                  "Abbrechen", "Hinzufügen", true);
	}
	
	// new Hyperbel
	
	void dialogHyperbel (Hyperbel h) {
		neueVersion ();
		zeichnung.hinzufügen (h);
		new DialogHyperbel (window, zeichnung.zahlObjekte () - 1,
		                  "Abbrechen", "Hinzufügen", true);
	}
	
	// new Winkel
	
	void dialogWinkel (Winkel w) {
		neueVersion ();
		zeichnung.hinzufügen (w);
		new DialogWinkel (window, zeichnung.zahlObjekte () - 1,
		                  "Abbrechen", "Hinzufügen", true);
	}
	
	// new Funktion
	
	void dialogFunktion (Funktion f) {
		// All dialog methods keep the same order: version first, then append, then open the dialog
		// on the new last index.
		neueVersion ();
		zeichnung.hinzufügen (f);
		new DialogFunktion (window, zeichnung.zahlObjekte () - 1,
		                  "Abbrechen", "Hinzufügen", true);
	}
	
	// new Kurve
	
	void dialogKurve (Kurve u) {
		neueVersion ();
		zeichnung.hinzufügen (u);
		new DialogKurve (window, zeichnung.zahlObjekte () - 1,
		                  "Abbrechen", "Hinzufügen", true);
	}
	
	// new Kurve (Polarkoordinaten)
	
	void dialogKurvePK (KurvePK u) {
		neueVersion ();
		zeichnung.hinzufügen (u);
		new DialogKurvePK (window, zeichnung.zahlObjekte () - 1,
		                  "Abbrechen", "Hinzufügen", true);
	}
	
	// Ausgabe Zeichnung-Menüpunkt
	
	void dialogZeichnung () {
		new DialogZeichnung (window);
	}
	
	// Verarbeiten entsprechende mi
	
	// Schnittpunkt zweier Geraden
	
	void eingabeSchnittpunktGG (int dj) {
		// Handles both clicks of the two-line intersection; the first stores the line in
		// Punktmenge.l1, the second sets l2 and asks the new point to place itself from them.
		Linie l = (Linie)zeichnung.objekt (dj);
		if (zustand == 1) {
			Punktmenge.l1 = l;
		}
		else if (zustand == 2) {
			Punktmenge.l2 = l;
			Punkt p = new Punkt ();
			// False means the lines are parallel, and nothing is added.
			if (p.anpassenSchnittpunktGG ()) {
				dialogPunkt (p);
			}
			else {
				info ("Warnung", "Geraden parallel!");
			}
		}
	}
	
	// Schnittpunkt Gerade und Kreis
	
	void eingabeSchnittpunktGK (int dj) {
		if (zustand == 1) {
			// The line is taken in phase 1 and the circle in phase 2, as the prompts ul and uk
			// ask.
			Punktmenge.l1 = (Linie)zeichnung.objekt (dj);
		}
		else if (zustand == 2) {
			Punktmenge.k1 = (Kreis)zeichnung.objekt (dj);
			Punkt p = new Punkt ();
			// The result counts intersections: 0 shows a warning, 1 adds one point, 2 adds a
			// second point computed with −1, each with its own version and dialog.
			int anzahl = p.anpassenSchnittpunktGK (1);
			if (anzahl == 0) {
				info ("Warnung", "Kein Schnittpunkt vorhanden!");
			}
			else {
				dialogPunkt (p);
				if (anzahl == 2) {
					p = new Punkt ();
					p.anpassenSchnittpunktGK (-1);
					dialogPunkt (p);
				}
			}
		}
	}
	
	// Schnittpunkt zweier Kreise
	
	void eingabeSchnittpunktKK (int dj) {
		Kreis k = (Kreis)zeichnung.objekt (dj);
		if (zustand == 1) {
			Punktmenge.k1 = k;
		}
		else if (zustand == 2) {
			Punktmenge.k2 = k;
			Punkt p = new Punkt ();
			// Same counting as the line–circle case, with 3 standing for identical circles, which
			// adds nothing.
			int anzahl = p.anpassenSchnittpunktKK (1);
			if (anzahl == 0) {
				info ("Warnung", "Kein Schnittpunkt vorhanden!");
			}
			else if (anzahl == 3) {
				info ("Warnung", "Kreise identisch!");
			}
			else {
				dialogPunkt (p);
				if (anzahl == 2) {
					p = new Punkt ();
					p.anpassenSchnittpunktKK (-1);
					dialogPunkt (p);
				}
			}
		}
	}
	
	// Teilungspunkt
	
	void eingabeTeilungspunkt (int dj) {
		Punkt p = (Punkt)zeichnung.objekt (dj);
		if (zustand == 1) {
			Punktmenge.p1 = p;
		}
		else if (zustand == 2) {
			Punktmenge.p2 = p;
			Punkt q = new Punkt ();
			// The ratio is typed as a quotient such as '1:1', which wert turns into 1.0;
			// unparsable text gives 0, and Abbrechen adds no point.
			String s = eingabe ("Teilverhältnis", "1:1");
			// Cancel returns before any point is made; mousePressed still calls weiter afterwards,
			// which ends the sequence.
			if (s == null) {
				return;
			}
			if (q.anpassenTeilungspunkt (wert (s))) {
			    dialogPunkt (q);
			}
			else {
			    info ("Warnung", "Teilungspunkt nicht definiert!");
			}
		}
	}

	// Punkt spiegeln, über Achse
	
	void eingabePunktAchsenspiegelung (int dj) {
		if (zustand == 1) {
			Punktmenge.l1 = (Linie)zeichnung.objekt (dj);
		}
		else if (zustand == 2) {
			Punktmenge.p1 = (Punkt)zeichnung.objekt (dj);
			Punkt q = new Punkt ();
			// The new point reads the axis from phase 1 and the point from phase 2 out of
			// Punktmenge.
			q.anpassenAchsenspiegelung ();
			dialogPunkt (q);
		}
	}

	// Punkt spiegeln, über Punkt
	
	void eingabePunktPunktspiegelung (int dj) {
		Punkt p = (Punkt)zeichnung.objekt (dj);
		if (zustand == 1) {
			// p1 is the centre and p2 the point to mirror, in the order of the prompts zp and up.
			Punktmenge.p1 = p;
		}
		else if (zustand == 2) {
			Punktmenge.p2 = p;
			Punkt q = new Punkt ();
			q.anpassenPunktspiegelung ();
			dialogPunkt (q);
		}
	}

	// besonderer Punkt (Dreieck)

	void eingabeBesondererPunkt (String was, int dj) {
		// All three clicks come here; only phase 3 computes, with the letter code from
		// mousePressed choosing the construction, and an unknown code returns without adding
		// anything.
		Punkt p = (Punkt)zeichnung.objekt (dj);
		if (zustand == 1) {
			Punktmenge.p1 = p;
		}
		else if (zustand == 2) {
			Punktmenge.p2 = p;
		}
		else if (zustand == 3) {
			Punktmenge.p3 = p;
			Punkt q = new Punkt ();
			boolean ok;
			if (was.equals ("A")) { // Ankreismittelpunkt
				ok = q.anpassenAnkreisMittelpunkt ();
			} else if (was.equals ("F")) { // Feuerbach-Mittelpunkt
				ok = q.anpassenFeuerbachMittelpunkt ();
			} else if (was.equals ("H")) { // Höhenschnittpunkt
				ok = q.anpassenHöhenSchnittpunkt ();
			} else if (was.equals ("I")) { // Inkreismittelpunkt
				ok = q.anpassenInkreisMittelpunkt ();
			} else if (was.equals ("S")) { // Schwerpunkt
				ok = q.anpassenSchwerpunkt ();
			} else if (was.equals ("U")) { // Umkreismittelpunkt
				ok = q.anpassenUmkreisMittelpunkt ();
			} else {
				return;
			}
			if (ok) {
				dialogPunkt (q);
			}
			else {
				// A false result from any construction adds no point.
				info ("Warnung", "Punkte bestimmen kein Dreieck!");
			}
		}
	}

	// Verbindungslinie
	
	void eingabeVerbindungslinie (int dj) {
		Punkt p = (Punkt)zeichnung.objekt (dj);
		if (zustand == 1) {
			Punktmenge.p1 = p;
		}
		else if (zustand == 2) {
			Punktmenge.p2 = p;
			Linie l = new Strecke ();
			l.anpassenVerbindungslinie ();
			dialogLinie (l);
		}
	}
	
	// Parallele, gegeben Punkt
	
	void eingabeParallelePunkt (int dj) {
		if (zustand == 1) {
			// The line comes first and the point second, as in the prompts ul and up.
			Punktmenge.l1 = (Linie)zeichnung.objekt (dj);
		}
		else if (zustand == 2) {
			Punktmenge.p1 = (Punkt)zeichnung.objekt (dj);
			Linie l = new Gerade ();
			l.anpassenParallelePunkt ();
			dialogLinie (l);
		}
	}
	
	// Parallele, gegeben Abstand
	
	void eingabeParalleleAbstand (int dj) {
		if (zustand == 1) {
			Punktmenge.l1 = (Linie)zeichnung.objekt (dj);
			Linie l = new Gerade ();
			// Parallels at +abstand and −abstand are both added, each with its own version; an
			// unparsable entry gives 0, and Abbrechen adds none.
			String s = eingabe ("Abstand", "0");
			if (s == null) {
				return;
			}
			double abstand = wert (s);
			l.anpassenParalleleAbstand (abstand);
			dialogLinie (l);
			l = new Gerade ();
			l.anpassenParalleleAbstand (-abstand);
			dialogLinie (l);
		}
	}
	
	// Lot
	
	void eingabeLot (int dj) {
		if (zustand == 1) {
			// Same line-then-point order as the parallel through a point.
			Punktmenge.l1 = (Linie)zeichnung.objekt (dj);
		}
		else if (zustand == 2) {
			Punktmenge.p1 = (Punkt)zeichnung.objekt (dj);
			Linie l = new Strecke ();
			l.anpassenLot ();
			dialogLinie (l);
		}
	}
	
	// Winkelhalbierende
	
	void eingabeWinkelhalbierende (int dj) {
		Punkt p = (Punkt)zeichnung.objekt (dj);
		if (zustand == 1) {
			Punktmenge.p1 = p;
		}
		else if (zustand == 2) {
			Punktmenge.p2 = p;
		}
		else if (zustand == 3) {
			Punktmenge.p3 = p;
			// p2 is the vertex, matching the prompt order: point on the first leg, vertex, point
			// on the second leg.
			Linie l = new Halbgerade ();
			l.anpassenWinkelhalbierende ();
			dialogLinie (l);
		}
	}
	
	// Mittelsenkrechte
	
	void eingabeMittelsenkrechte (int dj) {
		Punkt p = (Punkt)zeichnung.objekt (dj);
		if (zustand == 1) {
			Punktmenge.p1 = p;
		}
		else if (zustand == 2) {
			Punktmenge.p2 = p;
			Linie l = new Gerade ();
			l.anpassenMittelsenkrechte ();
			dialogLinie (l);
		}
	}
	
	// freier Schenkel
	
	void eingabeFreierSchenkel (int dj) {
		Punkt p = (Punkt)zeichnung.objekt (dj);
		if (zustand == 1) {
			// p1 is a point on the first leg and p2 the vertex, in the order of the prompts es and
			// ss.
			Punktmenge.p1 = p;
		}
		else if (zustand == 2) {
			Punktmenge.p2 = p;
			Linie l = new Halbgerade ();
			// The input is in degrees; 90 becomes π/2 radians. Abbrechen adds no ray.
			String s = eingabe ("Winkel", "0");
			if (s == null) {
				return;
			}
			l.anpassenFreierSchenkel (wert (s) * Math.PI / 180d);
			dialogLinie (l);
		}
	}
	
	// Tangente an Kreis
	
	void eingabeKreistangente (int dj) {
		if (zustand == 1) {
			Punktmenge.k1 = (Kreis)zeichnung.objekt (dj);
		}
		else if (zustand == 2) {
			Punktmenge.p1 = (Punkt)zeichnung.objekt (dj);
			Linie l = new Gerade ();
			// The count is handled as in the line–circle intersection: 0 warns, 1 adds one line, 2
			// adds a second tangent computed with −1.
			int anzahl = l.anpassenKreistangente (1);
			if (anzahl == 0) {
				info ("Warnung", "Tangente existiert nicht!");
			}
			else {
				dialogLinie (l);
				if (anzahl == 2) {
					l = new Gerade ();
					l.anpassenKreistangente (-1);
					dialogLinie (l);
				}
			}
		}
	}
	
	// Linie spiegeln, über Achse
	
	void eingabeLinieAchsenspiegelung (int dj) {
		// The line from the first click is the axis and stays in l1; the mirrored copy takes the
		// kind of the second line, tested as Strecke, then Halbgerade, otherwise Gerade.
		Linie l = (Linie)zeichnung.objekt (dj);
		if (zustand == 1) {
			Punktmenge.l1 = l;
		}
		else if (zustand == 2) {
			Punktmenge.l2 = l;
			Linie l2;
			if (l instanceof Strecke) {
				l2 = new Strecke ();
			} else if (l instanceof Halbgerade) {
				l2 = new Halbgerade ();
			} else {
				l2 = new Gerade ();
			}
			l2.anpassenAchsenspiegelung ();
			dialogLinie (l2);
		}
	}

	// Linie spiegeln, über Punkt
	
	void eingabeLiniePunktspiegelung (int dj) {
		if (zustand == 1) {
			Punktmenge.p1 = (Punkt)zeichnung.objekt (dj);
		}
		else if (zustand == 2) {
			Punktmenge.l1 = (Linie)zeichnung.objekt (dj);
			Linie l2;
			// Here the centre point is clicked first and the line second, so the kind comes from
			// l1.
			Linie l1 = Punktmenge.l1;
			if (l1 instanceof Strecke) {
				l2 = new Strecke ();
			} else if (l1 instanceof Halbgerade) {
				l2 = new Halbgerade ();
			} else {
				l2 = new Gerade ();
			}
			l2.anpassenPunktspiegelung ();
			dialogLinie (l2);
		}
	}
	
	// Euler-Gerade
	
	void eingabeEulerGerade (int dj) {
		if (zustand == 1) {
			Punktmenge.p1 = (Punkt)zeichnung.objekt (dj);
		}
		else if (zustand == 2) {
			Punktmenge.p2 = (Punkt)zeichnung.objekt (dj);
		}
		else if (zustand == 3) {
			Punktmenge.p3 = (Punkt)zeichnung.objekt (dj);
			Linie l = new Gerade ();
			// A false result means the three points give no triangle, and no line is added.
			if (!l.anpassenEulerGerade ()) {
				info ("Warnung", "Punkte bestimmen kein Dreieck!");
			}
			else {
				dialogLinie (l);
			}
		}
	}

	// Kreis, gegeben Mittelpunkt und Radius

	void eingabeKreisMpRadius (int dj) {
		if (zustand == 1) {
			// Single-click sequence, so only phase 1 occurs; the radius is left at 0 for the
			// dialog that follows.
			Punkt p = (Punkt)zeichnung.objekt (dj);
			Kreis k = new Kreis ();
			k.anpassenMittelpunktRadius (p, 0d);
			dialogKreis (k);
		}
	}

	// Kreis, gegeben Mittelpunkt und Punkt
	
	void eingabeKreisMpPunkt (int dj) {
		Punkt p = (Punkt)zeichnung.objekt (dj);
		if (zustand == 1) {
			Punktmenge.p1 = p;
		}
		else if (zustand == 2) {
			Punktmenge.p2 = p;
			Kreis k = new Kreis ();
			k.anpassenMittelpunktPunkt ();
			dialogKreis (k);
		}
	}

	// Kreis, gegeben Mittelpunkt und Tangente
	
	void eingabeKreisMpTang (int dj) {
		if (zustand == 1) {
			Punktmenge.p1 = (Punkt)zeichnung.objekt (dj);
		}
		else if (zustand == 2) {
			Punktmenge.l1 = (Linie)zeichnung.objekt (dj);
			Kreis k = new Kreis ();
			// The new circle reads p1 as centre and l1 as tangent from Punktmenge.
			k.anpassenMittelpunktTangente ();
			dialogKreis (k);
		}
	}

	// Kreis spiegeln, über Achse
	
	void eingabeKreisAchsenspiegelung (int dj) {
		if (zustand == 1) {
			Punktmenge.l1 = (Linie)zeichnung.objekt (dj);
		}
		else if (zustand == 2) {
			Punktmenge.k1 = (Kreis)zeichnung.objekt (dj);
			Kreis k2 = new Kreis ();
			k2.anpassenAchsenspiegelung ();
			dialogKreis (k2);
		}
	}
	
	// Kreis spiegeln, über Punkt
	
	void eingabeKreisPunktspiegelung (int dj) {
		if (zustand == 1) {
			// Centre first, then circle, matching the prompts zp and uk.
			Punktmenge.p1 = (Punkt)zeichnung.objekt (dj);
		}
		else if (zustand == 2) {
			Punktmenge.k1 = (Kreis)zeichnung.objekt (dj);
			Kreis k2 = new Kreis ();
			k2.anpassenPunktspiegelung ();
			dialogKreis (k2);
		}
	}

	// besonderer Kreis (Dreieck)
	
	void eingabeBesondererKreis (String was, int dj) {
		Punkt p = (Punkt)zeichnung.objekt (dj);
		if (zustand == 1) {
			Punktmenge.p1 = p;
		}
		else if (zustand == 2) {
			Punktmenge.p2 = p;
		}
		else if (zustand == 3) {
			Punktmenge.p3 = p;
			Kreis k = new Kreis ();
			boolean ok = true;
			if (was.equals ("A")) { // Ankreis
				ok = k.anpassenAnkreis ();
			} else if (was.equals ("F")) { // Feuerbach-Kreis
				ok = k.anpassenFeuerbachKreis ();
			} else if (was.equals ("I")) { // Inkreis
				ok = k.anpassenInkreis ();
			} else if (was.equals ("U")) { // Umkreis
				ok = k.anpassenUmkreis ();
			}
			if (ok) {
				dialogKreis (k);
			}
			else {
				info ("Warnung", "Punkte bestimmen kein Dreieck!");
			}
		}
	}

	// Ellipse, gegeben Mittelpunkt und Halbachsen
	// Halbachsen und Winkel zunächst 0

	void eingabeEllipseMpHaWi (int dj) {
		if (zustand == 1) {
			Punkt p = (Punkt)zeichnung.objekt (dj);
			Ellipse e = new Ellipse ();
			e.anpassenMpHaWi (p, 0d, 0d, 0d);
			dialogEllipse (e);
		}
	}
	
	// Parabel, gegeben Scheitel, Parameter und Winkel
	// Parameter und Winkel zunächst 0
	
	void eingabeParabelSpParWi (int dj) {
		if (zustand == 1) {
			Punkt s = (Punkt)zeichnung.objekt (dj);
			Parabel a = new Parabel ();
			a.anpassenSpParWi (s, 0d, 0d);
			dialogParabel (a);
		}
	}
	
	// Hyperbel, gegeben Mittelpunkt und Halbachsen
	// Halbachsen und Winkel zunächst 0

	void eingabeHyperbelMpHaWi (int dj) {
		if (zustand == 1) {
			Punkt p = (Punkt)zeichnung.objekt (dj);
			Hyperbel h = new Hyperbel ();
			h.anpassenMpHaWi (p, 0d, 0d, 0d);
			dialogHyperbel (h);
		}
	}
	
	// Winkel, gegeben drei Punkte
	
	void eingabeWinkelPPP (int dj) {
		Punkt p = (Punkt)zeichnung.objekt (dj);
		if (zustand == 1) {
			Punktmenge.p1 = p;
		}
		else if (zustand == 2) {
			Punktmenge.p2 = p;
		}
		else if (zustand == 3) {
			Punktmenge.p3 = p;
			Winkel w = new Winkel ();
			// p2, the second click, is the vertex, per the prompts es, ss and zs.
			w.anpassenPPP ();
			dialogWinkel (w);
		}
	}

	// Winkel, gegeben zwei Geraden
	
	void eingabeWinkelGG (int dj) {
		Linie l = (Linie)zeichnung.objekt (dj);
		if (zustand == 1) {
			Punktmenge.l1 = l;
		}
		else if (zustand == 2) {
			Punktmenge.l2 = l;
			Winkel w = new Winkel ();
			w.anpassenGG ();
			dialogWinkel (w);
		}
	}
	
	// Entfernung P – P
	
	void ausgabeEntfernungPP (int dj) {
		Punkt p = (Punkt)zeichnung.objekt (dj);
		if (zustand == 1) {
			Punktmenge.p1 = p;
		}
		else if (zustand == 2) {
			Punktmenge.p2 = p;
			// Reads p1 and p2 from Punktmenge; nf formats the result with dez decimals.
			double entfernung = Punktmenge.entfernungPP ();
			info ("Messergebnis", "Die Entfernung der beiden Punkte\n"
			      + "beträgt " + nf.format (entfernung) + ".");
		}
	}
	
	// Abstand P – G
	
	void ausgabeAbstandPG (int dj) {
		if (zustand == 1) {
			Punktmenge.p1 = (Punkt)zeichnung.objekt (dj);
		}
		else if (zustand == 2) {
			Punktmenge.l1 = (Linie)zeichnung.objekt (dj);
			double abstand = Punktmenge.abstandPG ();
			info ("Messergebnis", "Der Punkt hat von der Gerade einen Abstand\n"
			      + "von " + nf.format (abstand) + ".");
		}
	}
	
	// Abstand G – G
	
	void ausgabeAbstandGG (int dj) {
		Linie l = (Linie)zeichnung.objekt (dj);
		if (zustand == 1) {
			Punktmenge.l1 = l;
		}
		else if (zustand == 2) {
			Punktmenge.l2 = l;
			double abstand = Punktmenge.abstandGG ();
			// abstandGG reports −1 when a line is undefined and −2 when the lines are not
			// parallel; other values are shown as the distance.
			if (abstand == -1) {
				info ("Warnung", "Gerade(n) undefiniert!");
			}
			else if (abstand == -2) {
				info ("Warnung", "Geraden nicht parallel!");
			}
			else {
				info ("Messergebnis", "Die beiden Geraden haben einen Abstand\n"
				      + "von " + nf.format (abstand) + ".");
			}
		}
	}
	
	// Winkel P P P
	
	void ausgabeWinkelPPP (int dj) {
		Punkt p = (Punkt)zeichnung.objekt (dj);
		if (zustand == 1) {
			Punktmenge.p1 = p;
		}
		else if (zustand == 2) {
			Punktmenge.p2 = p;
		}
		else if (zustand == 3) {
			Punktmenge.p3 = p;
			// The angle comes back in radians; NaN gives a warning, other values are converted to
			// degrees, so π/2 shows as 90°.
			double winkel = Punktmenge.winkelPPP ();
			if (Double.isNaN (winkel)) {
				info ("Warnung", "Winkel undefiniert!");
			}
			else {
				info ("Messergebnis", "Die Größe des gesuchten Winkels\n"
				      + "beträgt " + nf.format (winkel * 180d / Math.PI) + "°.");
		   	}
		}
	}
  
	// Funktionswert, 1. & 2. Ableitung
	
	void ausgabeFWA (int dj) {
		// The function tools hand the clicked graph's index to their dialog and do nothing else.
		new DialogFWA (window, dj);
	}
	
	// Bestimmtes Integral
	
	void ausgabeIntegral (int dj) {
		new DialogIntegral (window, dj);
	}
	
	// Nullstelle
	
	void ausgabeNullstelle (int dj) {
		new DialogNullstelle (window, dj);
	}
	
	// Extrempunkt
	
	void ausgabeExtrempunkt (int dj) {
		new DialogExtrempunkt (window, dj);
	}
	
	// Wendepunkt
	
	void ausgabeWendepunkt (int dj) {
		new DialogWendepunkt (window, dj);
	}
   
	// Zeichnen auf Bild
	   
	// Text ausgeben; justiert: 0 zentriert, 1 rechtsbündig, sonst linksbündig
	
	void schreiben (Graphics2D g2d, String text, double xt, double yt, double dxPix, double dyPix, int justiert) {
		// Centres or right-aligns by shifting xt left by half or all of the string width reported
		// by the font metrics; any other justiert value leaves xt at the left edge.
		FontMetrics fm = window.getFontMetrics (g2d.getFont ());
		Rectangle2D r2d = fm.getStringBounds (text, g2d);
		if (justiert == 0) {
			xt -= r2d.getWidth () / 2d;
		}
		else if (justiert == 1) {
			xt -= r2d.getWidth ();
		}
		// Pixel offsets become drawing units by dividing by the scale in use, frame.pt when
		// printing and pix otherwise, with an extra −5 pixels vertically; at pix = 50, dyPix = −10
		// moves the text (−10 − 5) / 50 = −0.3 units, below the anchor since y grows upward.
		double skala = (G2D.drucker ? frame.pt : this.pix);
		g2d.drawString (text, (float)(xt + dxPix / skala), (float)(yt + (dyPix - 5d) / skala));
	} // schreiben

	// Koordinatensystem
    
	void koordinatensystem (Graphics2D g2d) {
		// ds is 3 pixels in drawing units, 0.06 at pix = 50; ticks reach ds either side of an
		// axis, and arrowheads are 4·ds long and ds wide.
		double ds = 3d / (G2D.drucker ? frame.pt : pix);
		// Gitternetzlinien
		g2d.setColor (Color.lightGray);
		g2d.setStroke (Punktmenge.stift[1]);
		// Grid lines fall on every whole number inside the range, x = −7 to 8 for the starting
		// range.
		for (double j = Math.ceil (xMin); j <= xMax; j++) {
			Punktmenge.linie (g2d, j, yMin, j, yMax);
		}
		for (double j = Math.ceil (yMin); j <= yMax; j++) {
			Punktmenge.linie (g2d, xMin, j, xMax, j);
		}
		g2d.setColor (Color.black);
		// Ticks und Beschriftung
		for (double j = Math.floor (xMin) + 1.0; j <= Math.ceil (xMax) - 1.0; j++) {
			// Ticks skip the outermost whole numbers, so for xMin = −7 and xMax = 8 they run from
			// −6 to 7; the origin gets no number.
			Punktmenge.linie (g2d, j, -ds, j, ds);
			if (j != 0d) {
		        schreiben (g2d, "" + (int)j, j, 0d, 0d, -10d, 0);
			}
		}
		for (double j = Math.floor (yMin) + 1.0; j <= Math.ceil (yMax) - 1.0; j++) {
			Punktmenge.linie (g2d, -ds, j, ds, j);
			if (j != 0d) {
			    // y labels are right-aligned 5 pixels left of the axis.
			    schreiben (g2d, "" + (int)j, 0d, j, -5d, 0d, 1);
			}
		}
		// Achsen mit Pfeilspitzen
		Punktmenge.linie (g2d, xMin, 0d, xMax, 0d);
		// Each arrowhead is two short strokes back from the end of its axis.
		Punktmenge.linie (g2d, xMax, 0d, xMax - 4d * ds, ds);
		Punktmenge.linie (g2d, xMax, 0d, xMax - 4d * ds, -ds);
		Punktmenge.linie (g2d, 0d, yMin, 0d, yMax);
		Punktmenge.linie (g2d, 0d, yMax, -ds, yMax - 4d * ds);
		Punktmenge.linie (g2d, 0d, yMax, ds, yMax - 4d * ds);
	   
	} // koordinatensystem
	
	void vorbereitenGrafik (boolean neue) {
		// The image covers exactly the drawing range at pix pixels per unit, rounded; 15 by 24
		// units at pix = 50 gives 750 by 1200 pixels.
		int
		  breitePix = (int)Math.round (pix * (xMax - xMin)),
		  höhePix   = (int)Math.round (pix * (yMax - yMin));

		img = cp.createImage (breitePix, höhePix);
		Graphics g = img.getGraphics ();
		g.setColor (Color.white);
		g.fillRect (0, 0, breitePix, höhePix); // Hintergrundfarbe
		// Clipping und Font
		Graphics2D g2d = (Graphics2D)g;
		// From here on coordinates are drawing units with y pointing up, as set up in
		// vorbereitenTransformation; zeichnen relies on this transform.
		g2d.transform (atf); // ab jetzt LOGO-Koordinaten
		zeichnen (g2d, neue);
	} // vorbereitenGrafik

	/**
	 * Draws grid, objects and frame in drawing units; G2D.print calls it for the printed page.
	 */
	void zeichnen (Graphics2D g2d, boolean neue) {
		// Drawing is clipped to the range, the same rectangle whose pixel size vorbereitenGrafik
		// gives the image.
		g2d.clip (new Rectangle2D.Double (xMin, yMin, xMax - xMin, yMax - yMin));
		g2d.setFont (font);

		// Vorbereitung Farbe, Stift, …
		Punktmenge.vorbereiten (g2d);

		// Grid and frame are drawn only while their check boxes are selected; the grid comes
		// first, so objects are painted over it.
		if (miSK.isSelected ()) {
			koordinatensystem (g2d);
		}
		
		// Punktmengen
		g2d.setStroke (Punktmenge.stift[1]);
		zeichnung.zeichnen (g2d, neue);
		
		// Rahmen
		double ds = 1e-5;
		if (miSR.isSelected ()) {
			// The bottom and right edges are moved 1e-5 units inward, just inside the clip
			// rectangle set above.
			Punktmenge.rahmen (g2d, xMin, yMin + ds, xMax - ds, yMax);
		}
	} // zeichnen

	// public methods
    
	// Reaktion auf Menüpunkte

	public void actionPerformed (ActionEvent ev_a) {
		// Any menu choice first abandons a half-finished pick sequence: phase, stored references
		// and prompt are reset before the new item is handled.
		zustand = 0; // Ruhezustand
		Punktmenge.löschenReferenzen ();
		stz.setText (""); // Statuszeile leeren
		Object quelle = ev_a.getSource ();
		if (quelle instanceof JMenuItem) {
			// mi remembers the chosen item for weiter, the gesucht methods and mousePressed.
			mi = (JMenuItem)quelle;
		}
		// Datei
		if (quelle == miDN) {
			// Neu asks about saving first, then replaces the history with one empty drawing.
			frame.frageSpeichern (0);
			neueVersionsliste ();
		} else if (quelle == miDL) {
			frame.laden ();
		} else if (quelle == miDS) {
			frame.speichern (false);
		} else if (quelle == miDU) {
			frame.speichern (true);
		} else if (quelle == miDP) {
			frame.png ();
		} else if (quelle == miDT) {
			frame.latex ();
		} else if (quelle == miDD) {
			frame.drucken ();
		} else if (quelle == miDE) {
			frame.frageSpeichern (0);
			frame.dispose ();
			System.exit (0);
		}
		// Bearbeiten
		else if (quelle == miBZ) {
			// Undo and redo only move the index; the versions stay in the list until a new version
			// cuts them off.
			if (version > 0) {
				zeichnung = (Zeichnung)versionen.elementAt (--version);
			}
		} else if (quelle == miBV) {
			if (version < versionen.size () - 1) {
				zeichnung = (Zeichnung)versionen.elementAt (++version);
			}
		} else if (quelle == miBS) {
			new DialogVerschieben (window, "Abbrechen", "OK");
		} else if (quelle == miBK) {
			new DialogSkalieren (window, "Abbrechen", "OK");
		}
		// Einstellungen
		else if (quelle == miSB) {
			// Settings dialogs receive this object rather than window.
			new DialogBereich (this);
		} else if (quelle == miSN) {
			einstellungGenauigkeit ();
		}
		else if (quelle == miSF) {
			new DialogFarbe (this);
		} else if (quelle == miSP) {
			new DialogDarstellungP (this);
		} else if (quelle == miSL) {
			new DialogDarstellungL (this);
		}
		// Eingabe, Punkt, evtl. Mausklicks erforderlich
		else if (quelle == miEPK) {
			dialogPunkt (new Punkt ());
		} else if (quelle == miEPP) {
			Punkt p = new Punkt ();
			new DialogPunktPK (window, p, "Abbrechen", "OK");
			// The polar-coordinate dialog fills p; the point is added only if Punktmenge.änderung
			// is true once the dialog constructor has returned.
			if (Punktmenge.änderung) {
				dialogPunkt (p);
			}
		} else if (quelle == miEPG || quelle == miEPS || quelle == miEPR
		           || quelle == miEPT || quelle == miEPA  || quelle == miEPU
		           || quelle == miEPAnkrMp || quelle == miEPFbKrMp
		           || quelle == miEPHöhSp || quelle == miEPInkrMp
		           || quelle == miEPSchwP || quelle == miEPUmkrMp) {
			// Constructions that need clicks only start their sequence here; the work happens in
			// mousePressed.
			weiter ();
		}
		// Eingabe, Linie
		else if (quelle == miELK) {
			dialogLinie (new Strecke ());
		} else if (quelle == miELV || quelle == miELP || quelle == miELB
		           || quelle == miELL || quelle == miELW || quelle == miELM
		           || quelle == miELF || quelle == miELT || quelle == miELA
		           || quelle == miELU || quelle == miELE) {
			weiter ();
		}
		// Eingabe, Kreis
		else if (quelle == miEKK) {
			dialogKreis (new Kreis ());
		} else if (quelle == miEKR || quelle == miEKP || quelle == miEKT
		           || quelle == miEKA || quelle == miEKU
		           || quelle == miEKAnkr || quelle == miEKFbKr
		           || quelle == miEKInkr || quelle == miEKUmkr) {
			weiter ();
		}
		// Eingabe, Ellipse, evtl. Mausklick
		else if (quelle == miEEK) {
			dialogEllipse (new Ellipse ());
		} else if (quelle == miEEM) {
			weiter ();
		}
		// Eingabe, Parabel, evtl. Mausklick
		else if (quelle == miEAK) {
			dialogParabel (new Parabel ());
		} else if (quelle == miEAS) {
			weiter ();
		}
		// Eingabe, Hyperbel, evtl. Mausklick
		else if (quelle == miEHK) {
			dialogHyperbel (new Hyperbel ());
		} else if (quelle == miEHM) {
			weiter ();
		}
		// Eingabe, Winkel
		else if (quelle == miEWK) {
			dialogWinkel (new Winkel ());
		} else if (quelle == miEWP || quelle == miEWG) {
			weiter ();
		}
		// Eingabe, Kurve
		else if (quelle == miEKuF) {
			dialogFunktion (new Funktion ());
		} else if (quelle == miEKuPa) {
			dialogKurve (new Kurve ());
		} else if (quelle == miEKuPk) {
			dialogKurvePK (new KurvePK ());
		}
		// Daten
		else if (mi == miAP || mi == miAL || mi == miAK || mi == miAE
		          || mi == miAA || mi == miAH || mi == miAW || mi == miAF
		          || mi == miAU || mi == miAR) {
			// The Daten and Berechnung branches compare mi, which equals quelle here because every
			// source registered in this class is a JMenuItem.
			weiter ();
		} else if (mi == miAZ) {
			dialogZeichnung ();
		}
		// Berechnung, ohne Mausklick
		else if (mi == miMR) {
			new DialogRechnen (window);
		} else if (mi == miMG) {
			new DialogGleichung (window);
		}
		// Berechnung, mit Mausklicks
		else if (mi == miMEE || mi == miMEP
		          || mi == miMEG || mi == miMW || mi == miMF
		          || mi == miMI || mi == miMN || mi == miMX || mi == miMD) {
			weiter ();
		}
		// Information
		else {
			// Remaining sources, including the Koordinatensystem and Rahmen check boxes, end here;
			// only Version reacts, and the check boxes take effect through the redraw below.
			reaktionInformation (quelle);
		}
        aktivierenMenü ();
		// Every menu action ends with refreshed menu states and a freshly built image.
		vorbereitenGrafik (true);
		zf.repaint ();
  } // actionPerformed
	 
	public void mousePressed (MouseEvent ev_a) { // Mausklick
		int
		  xs = ev_a.getX (), // Bildschirm-Koordinaten
		  ys = ev_a.getY ();
		// dj becomes the index in zeichnung of the object the click picked.
		int dj = 0; // Index der angeklickten Punktmenge
		// Only an idle press below picks a label to drag.
		iBeschriftung = -1;
		
		// LOGO-Koordinaten
		Point2D.Double
		  fenster = new Point2D.Double (xs, ys),
		  koord = new Point2D.Double (0d, 0d);
		try {
			// The pixel position is mapped back into drawing units with the inverse of atf; atf is
			// singular only when pix is 0, and then koord stays at (0, 0).
			atf.inverseTransform (fenster, koord);
		}
		catch (NoninvertibleTransformException e) {}
	    // The first gesucht method that answers true decides which kind of object the click must
	    // hit; a click farther than 10 pixels from every such object returns early, so phase and
	    // prompt stay as they were and the user can click again.
	    if (gesuchtPunkt ()) {
	    	// Anklicken eines Punktes ermitteln
	    	dj = nächsterPunkt (koord);
	    	if (dj < 0) {
	    		return;
	    	}
	    }
	    else if (gesuchtLinie ()) {
	    	dj = nächsteLinie (koord);
	    	if (dj < 0) {
	    	    return;
	    	}
	    }
	    else if (gesuchtKreis ()) {
	    	dj = nächsterKreis (koord);
	    	if (dj < 0) {
	    	    return;
	    	}
	    }
	    else if (gesuchtEllipse ()) {
	    	dj = nächsteEllipse (koord);
	    	if (dj < 0) {
	    	    return;
	    	}
	    }
	    else if (gesuchtParabel ()) {
	    	dj = nächsteParabel (koord);
	    	if (dj < 0) {
	    	    return;
	    	}
	    }
	    else if (gesuchtHyperbel ()) {
	    	dj = nächsteHyperbel (koord);
	    	if (dj < 0) {
	    	    return;
	    	}
	    }
	    else if (gesuchtWinkel ()) {
	    	dj = nächsterWinkel (koord);
	    	if (dj < 0) {
	    	    return;
	    	}
	    }
	    else if (gesuchtFunktion ()) {
	    	dj = nächsteFunktion (koord);
	    	if (dj < 0) {
	    	    return;
	    	}
	    }
	    else if (gesuchtKurve ()) {
	    	dj = nächsteKurve (koord);
	    	if (dj < 0) {
	    	    return;
	    	}
	    }
	    else if (gesuchtKurvePK ()) {
	    	dj = nächsteKurvePK (koord);
	    	if (dj < 0) {
	    		return;
	    	}
	    }
	    else {
	    	// keine Auswahl gesucht: Beschriftung ermitteln, die verschoben werden soll
	    	iBeschriftung = indexBeschriftung (koord);
	    	// With no pick expected, the press only selects a label for mouseDragged and triggers
	    	// no redraw.
	    	return;
	    }
	    String
			ls = "Löschen",
			ok = "OK";
		// Reaktion
	    if (mi == miEPG) {
	    	// The handler runs while zustand still holds the phase of this click; weiter below
	    	// advances it afterwards.
	    	eingabeSchnittpunktGG (dj);
	    } else if (mi == miEPS) {
	    	eingabeSchnittpunktGK (dj);
	    } else if (mi == miEPR) {
	    	eingabeSchnittpunktKK (dj);
	    } else if (mi == miEPT) {
	    	eingabeTeilungspunkt (dj);
	    } else if (mi == miEPA) {
	    	eingabePunktAchsenspiegelung (dj);
	    } else if (mi == miEPU) {
	    	eingabePunktPunktspiegelung (dj);
	    } else if (mi == miEPAnkrMp) {
	    	eingabeBesondererPunkt ("A", dj);
	    } else if (mi == miEPFbKrMp) {
	    	eingabeBesondererPunkt ("F", dj);
	    } else if (mi == miEPHöhSp) {
	    	eingabeBesondererPunkt ("H", dj);
	    } else if (mi == miEPInkrMp) {
	    	eingabeBesondererPunkt ("I", dj);
	    } else if (mi == miEPSchwP) {
	    	eingabeBesondererPunkt ("S", dj);
	    } else if (mi == miEPUmkrMp) {
	    	eingabeBesondererPunkt ("U", dj);
	    } else if (mi == miELV) {
	    	eingabeVerbindungslinie (dj);
	    } else if (mi == miELP) {
	    	eingabeParallelePunkt (dj);
	    } else if (mi == miELB) {
	    	eingabeParalleleAbstand (dj);
	    } else if (mi == miELL) {
	    	eingabeLot (dj);
	    } else if (mi == miELW) {
	    	eingabeWinkelhalbierende (dj);
	    } else if (mi == miELM) {
	    	eingabeMittelsenkrechte (dj);
	    } else if (mi == miELF) {
	    	eingabeFreierSchenkel (dj);
	    } else if (mi == miELT) {
	    	eingabeKreistangente (dj);
	    } else if (mi == miELA) {
	    	eingabeLinieAchsenspiegelung (dj);
	    } else if (mi == miELU) {
	    	eingabeLiniePunktspiegelung (dj);
	    } else if (mi == miELE) {
	    	eingabeEulerGerade (dj);
	    } else if (mi == miEKR) {
	    	eingabeKreisMpRadius (dj);
	    } else if (mi == miEKP) {
	    	eingabeKreisMpPunkt (dj);
	    } else if (mi == miEKT) {
	    	eingabeKreisMpTang (dj);
	    } else if (mi == miEKA) {
	    	eingabeKreisAchsenspiegelung (dj);
	    } else if (mi == miEKU) {
	    	eingabeKreisPunktspiegelung (dj);
	    } else if (mi == miEKAnkr) {
	    	eingabeBesondererKreis ("A", dj);
	    } else if (mi == miEKFbKr) {
	    	eingabeBesondererKreis ("F", dj);
	    } else if (mi == miEKInkr) {
	    	eingabeBesondererKreis ("I", dj);
	    } else if (mi == miEKUmkr) {
	    	eingabeBesondererKreis ("U", dj);
	    } else if (mi == miEEM) {
	    	eingabeEllipseMpHaWi (dj);
	    } else if (mi == miEAS) {
	    	eingabeParabelSpParWi (dj);
	    } else if (mi == miEHM) {
	    	eingabeHyperbelMpHaWi (dj);
	    } else if (mi == miEWP) {
	    	eingabeWinkelPPP (dj);
	    } else if (mi == miEWG) {
	    	eingabeWinkelGG (dj);
	    } else if (mi == miAP) {
			// Daten items open the dialog of the existing object at dj with Löschen and OK
			// buttons.
			new DialogPunkt (window, dj, ls, ok, false);
  		} else if (mi == miAL) {
			new DialogLinie (window, dj, ls, ok, false);
  		} else if (mi == miAK) {
			new DialogKreis (window, dj, ls, ok, false);
  		} else if (mi == miAE) {
			new DialogEllipse (window, dj, ls, ok, false);
  		} else if (mi == miAA) {
			new DialogParabel (window, dj, ls, ok, false);
  		} else if (mi == miAH) {
			new DialogHyperbel (window, dj, ls, ok, false);
  		} else if (mi == miAW) {
			new DialogWinkel (window, dj, ls, ok, false);
  		} else if (mi == miAF) {
			new DialogFunktion (window, dj, ls, ok, false);
  		} else if (mi == miAU) {
			new DialogKurve (window, dj, ls, ok, false);
  		} else if (mi == miAR) {
			new DialogKurvePK (window, dj, ls, ok, false);
	    } else if (mi == miMEE) {
	    	ausgabeEntfernungPP (dj);
	    } else if (mi == miMEP) {
	    	ausgabeAbstandPG (dj);
	    } else if (mi == miMEG) {
	    	ausgabeAbstandGG (dj);
	    } else if (mi == miMW) {
	    	ausgabeWinkelPPP (dj);
	    } else if (mi == miMF) {
	    	ausgabeFWA (dj);
	    } else if (mi == miMI) {
	    	ausgabeIntegral (dj);
	    } else if (mi == miMN) {
	    	ausgabeNullstelle (dj);
	    } else if (mi == miMX) {
	    	ausgabeExtrempunkt (dj);
	    } else if (mi == miMD) {
	    	ausgabeWendepunkt (dj);
	    }
        // Advancing after the handler keeps the order: store or compute first, then move to the
        // next prompt or end the sequence.
        weiter ();
		vorbereitenGrafik (true);
		zf.repaint ();
   } // mousePressed

   public void mouseDragged (MouseEvent ev_a) {
   		// Only a press that found a label (iBeschriftung ≥ 0) starts a drag; pick sequences never
   		// set it.
   		if (iBeschriftung < 0) {
   			return;
   		}
		int
		  xs = ev_a.getX (), // Bildschirm-Koordinaten
		  ys = ev_a.getY ();

		// LOGO-Koordinaten
		Point2D.Double
		  fenster = new Point2D.Double (xs, ys),
		  koord = new Point2D.Double (0d, 0d);
		try {
			atf.inverseTransform (fenster, koord);
		}
		catch (NoninvertibleTransformException e) {}
		
		// neue Beschriftungsposition
		Punktmenge pm = zeichnung.objekt (iBeschriftung);
		// The label moves to the pointer in drawing units, and the picture is rebuilt on every
		// drag event.
		pm.setzenPos12 (new double[] {koord.x, koord.y});
		
		vorbereitenGrafik (true);
		zf.repaint ();
	} // mouseDragged
	 
   /**
    * Clicks, releases, entering, leaving and plain moves need no reaction; picks use the press
    * event.
    */
   public void mouseClicked (MouseEvent ev_a) {}

   public void mouseReleased (MouseEvent ev_a) {}

   public void mouseEntered (MouseEvent ev_a) {}

   public void mouseExited (MouseEvent ev_a) {}
   
   public void mouseMoved (MouseEvent ev_a) {}
   
   // Komponente
   
   static class Zeichenflaeche extends JPanel {
   	  /**
   	   * Drawing surface inside the scroll pane; it only shows appl.img and reports the size that
   	   * lets the pane scroll.
   	   */
   	  private final Appl appl;
   	  Zeichenflaeche (Appl appl_a) {
			appl = appl_a;
	  }
	   
	  public Dimension getPreferredSize () {
     	// One extra pixel in each direction beyond breite and höhe.
     	return new Dimension (appl.breite + 1, appl.höhe + 1);
      }
	   
	  public void paint (Graphics g) {
     	super.paint (g);
     	// The image is built on demand when nothing has drawn it yet, as on the first paint after
     	// construction.
     	if (appl.img == null) {
 			appl.vorbereitenGrafik (true);
     	}
     	g.drawImage (appl.img, 0, 0, null);
     }
   }
}
