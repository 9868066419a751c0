/*
 * Edits an ellipse's name, centre, semi-axes, rotation angle, type and colour. The DialogDaten
 * constructor fetches the object at index i and, for an existing object, opens a new version
 * first. übertragenDaten copies the fields into the ellipse, checks the geometry and reports a
 * change. The OK and Abbrechen handling in DialogDaten then keeps the new version, discards it or
 * deletes the object.
 */
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JTextField;

public class DialogEllipse extends DialogDaten
//   Dialog für die Eigenschaften einer Ellipse
{
    //-- Felder --
    JTextField tfName;     // Name
    JTextField tfX, tfY;   // Mittelpunkt
    JTextField tfA, tfB;   // Halbachsen
    JTextField tfW;        // Drehwinkel
    JComboBox  coTyp;
    JComboBox  coFarbe;
    Ellipse    e;

    //---- Konstruktion des Dialogs ----

    //-- DialogEllipse --
    DialogEllipse(JFrame w, int i, String ss, String sn, boolean neu)
    {
        super(w, i, neu);
        // If the object is no ellipse, the dialog is never built or shown.
        if(!(pm instanceof Ellipse))  return;

	e = (Ellipse)pm;

        //-- Dialog bauen --
        setTitle("Eigenschaften von Ellipse " + (i+1));

	setSize(500, 460);

        //-- Informationen --
        hinzufügen("Name:", 50, 40, 100);
	tfName = neuesEingabefeld(200, 40, 250, e.name);

        hinzufügen("Mittelpunkt:", 50, 80, 100);

        // The single-character labels frame the centre as (x|y).
        hinzufügen('(', 190, 80);
        tfX = neuesEingabefeld(200, 80, 120, e.x);
        hinzufügen('|', 320, 80);
        tfY = neuesEingabefeld(330, 80, 120, e.y);
        hinzufügen(')', 450, 80);

        hinzufügen("Halbachse a:", 50, 120, 100);
	tfA = neuesEingabefeld(200, 120, 250, e.a);

	hinzufügen("Halbachse b:", 50, 160, 100);
	tfB = neuesEingabefeld(200, 160, 250, e.b);

	hinzufügen("Drehwinkel:", 50, 200, 100);
	tfW = neuesEingabefeld(200, 200, 250, e.w);
        hinzufügen('°', 450, 200);

	hinzufügen("Typ:", 50, 240, 100);
	// The stored typ and farbe indices select the starting entries of the combo boxes.
	coTyp = neuesAuswahlfeld(200, 240, 250, Punktmenge.typen, e.typ);

	hinzufügen("Farbe:", 50, 280, 100);
        coFarbe = neuesAuswahlfeld(200, 280, 250, Punktmenge.farben, e.farbe);

        hinzufügenButtons(ss, sn, 500, 360);

        setVisible(true);
    }

    //---- Ablauf des Dialogs ----

    //-- übertragenDaten --
    //   übernimmt die Angaben aus den Eingabefeldern
    boolean übertragenDaten()
    {
        // Resetting here means only this call's edits count.
        änderung = false;

        // Each neuerWert sets änderung when the value differs. A numeric field keeps its old value
        // when its text cannot be parsed or differs by less than half a unit of the last displayed
        // digit.
        e.name  =  neuerWert(tfName, e.name);
        e.x     =  neuerWert(tfX, e.x);
        e.y     =  neuerWert(tfY, e.y);
        e.a     =  neuerWert(tfA, e.a);
        e.b     =  neuerWert(tfB, e.b);
        e.w     =  neuerWert(tfW, e.w);

        e.typ       =  neuerWert(coTyp, e.typ);
        e.farbe     =  neuerWert(coFarbe, e.farbe);

        //-- Eigenschaften prüfen --
        if(e.a <= 0 || e.b <= 0)
                warnung("Die Halbachsen müssen positiv sein.");

        if(e.w < 0)       warnung("Der Drehwinkel darf nicht\n negativ sein.");
        if(e.w >= 360)    warnung("Der Drehwinkel muss kleiner\n als 360°"
                                      + " sein.");

        // For invalid input, a new ellipse has its new version discarded here. An existing ellipse
        // returns false, and actionPerformed then discards the version opened in the constructor.
        if(e.a <= 0 || e.b <= 0 || e.w < 0 || e.w >= 360)
        {
            änderung = false;
            if(neu)  Appl.löschenNeueVersion();
        }

        // A new ellipse always returns true. An unchanged existing one returns false, so its
        // version is dropped again.
        return änderung || neu;
    }
}
