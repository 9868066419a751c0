/*
 * Shows a modal dialog for the drawn coordinate range and the length units, prefilled from the
 * static bounds in Appl and from appl.pix. Because it uses the DialogDaten constructor without an
 * object index, Abbrechen only closes it. OK calls übertragenDaten, which writes the edited values
 * back and rebuilds the transformation.
 */
import javax.swing.JTextField;

public class DialogBereich extends DialogDaten
//   Dialog für die Eingabe des gezeichneten Bereichs
{
    //-- Felder --
    Appl appl;  // das zugehörende Applet

    JTextField tfXMin;  // Minima und Maxima der Koordinaten
    JTextField tfXMax;
    JTextField tfYMin;
    JTextField tfYMax;

    JTextField tfLEMon;  // Längeneinheiten für Monitor,
    JTextField tfLEDr;   // Drucker

    //---- Konstruktion des Dialogs ----

    //-- DialogBereich --
    DialogBereich(Appl a)
    {
        super(a.window);
        appl = a;
        // The printer row exists only when appl.frame is set, so the dialog is 40 pixels taller
        // and the buttons move from 300 to 340.
        boolean drucker = appl.frame != null;

        //-- Dialog bauen --
        setTitle("Eingabe des gezeichneten Bereichs");
        setSize(500, drucker? 440 : 400);

        hinzufügen("Linker Rand:", 50, 40, 100);
        tfXMin = neuesEingabefeld(250, 40, 200, Appl.xMin);

        hinzufügen("Rechter Rand:", 50, 80, 100);
        tfXMax = neuesEingabefeld(250, 80, 200, Appl.xMax);

        hinzufügen("Unterer Rand:", 50, 120, 100);
        tfYMin = neuesEingabefeld(250, 120, 200, Appl.yMin);

        hinzufügen("Oberer Rand:", 50, 160, 100);
        tfYMax = neuesEingabefeld(250, 160, 200, Appl.yMax);


        hinzufügen("Längeneinheit Monitor:", 50, 220, 150);
        tfLEMon = neuesEingabefeld(250, 220, 120, appl.pix);

        hinzufügen("Pixel", 400, 220, 50);


        if(drucker){
            hinzufügen("Längeneinheit Drucker:", 50, 260, 150);
            tfLEDr = neuesEingabefeld(250, 260, 120, appl.frame.cm);

            hinzufügen("cm", 400, 260, 50);
        }

        hinzufügenButtons("Abbrechen", "OK", 500, drucker? 340 : 300);

        setVisible(true);
    }

    //---- Ablauf des Dialogs ----

    //-- übertragenDaten --
    //   übernimmt die Angaben aus den Textfeldern
    boolean übertragenDaten()
    {
        // wert yields 0 for text it cannot parse, so an empty field sets that edge to 0.
        double x1 = wert(tfXMin),
               x2 = wert(tfXMax),
               y1 = wert(tfYMin),
               y2 = wert(tfYMax);

        // Swapping keeps min ≤ max; for example, left 5 and right -3 become -3 and 5.
        if(x1 > x2)  {double h = x1; x1 = x2; x2 = h;}
        if(y1 > y2)  {double h = y1; y1 = y2; y2 = h;}

        Appl.xMin = x1;
        Appl.xMax = x2;
        Appl.yMin = y1;
        Appl.yMax = y2;

        Funktion.yMin = y1;
        Funktion.yMax = y2;

        appl.pix = wert(tfLEMon);

        // This runs only after the bounds and pix are stored, so it sees the new values.
        appl.vorbereitenTransformation();

        if(appl.frame != null)
        {
            G2D g2 = appl.frame;

            g2.cm = wert(tfLEDr);
            // At 72 points per inch and 2.54 cm per inch, 1 cm gives about 28.35 pt.
            g2.pt = 72*g2.cm/2.54;
        }

        // Returning true always makes OK mark the drawing as changed.
        return true;
    }
}
