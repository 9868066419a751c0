import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JTextField;

/**
 * Edits the centre, semi-axes, rotation angle, type and colour of a hyperbola.
 */
public class DialogHyperbel extends DialogDaten
//   Dialog für die Eigenschaften einer Hyperbel
{
    //-- Felder --
    JTextField tfName;     // Name
    JTextField tfX, tfY;   // Mittelpunkt
    JTextField tfA, tfB;   // Halbachsen
    JTextField tfW;        // Drehwinkel
    JComboBox  coTyp;
    JComboBox  coFarbe;
    Hyperbel   h;

    //---- Konstruktion des Dialogs ----

    //-- DialogHyperbel --
    DialogHyperbel(JFrame w, int i, String ss, String sn, boolean neu)
    {
        super(w, i, neu);
        // If the object is not a Hyperbel, nothing is built or shown.
        if(!(pm instanceof Hyperbel))  return;

	h = (Hyperbel)pm;

        //-- Dialog bauen --
        setTitle("Eigenschaften von Hyperbel " + (i+1));

	setSize(500, 460);

        //-- Informationen --
        hinzufügen("Name:", 50, 40, 100);
	tfName = neuesEingabefeld(200, 40, 250, h.name);

        hinzufügen("Mittelpunkt:", 50, 80, 100);

        // The characters frame the centre as "(x | y)".
        hinzufügen('(', 190, 80);
        tfX = neuesEingabefeld(200, 80, 120, h.x);
        hinzufügen('|', 320, 80);
        tfY = neuesEingabefeld(330, 80, 120, h.y);
        hinzufügen(')', 450, 80);

        hinzufügen("Halbachse a:", 50, 120, 100);
	tfA = neuesEingabefeld(200, 120, 250, h.a);

	hinzufügen("Halbachse b:", 50, 160, 100);
	tfB = neuesEingabefeld(200, 160, 250, h.b);

	hinzufügen("Drehwinkel:", 50, 200, 100);
	tfW = neuesEingabefeld(200, 200, 250, h.w);
        hinzufügen('°', 450, 200);

	hinzufügen("Typ:", 50, 240, 100);
	coTyp = neuesAuswahlfeld(200, 240, 250, Punktmenge.typen, h.typ);

	hinzufügen("Farbe:", 50, 280, 100);
        coFarbe = neuesAuswahlfeld(200, 280, 250, Punktmenge.farben, h.farbe);

        hinzufügenButtons(ss, sn, 500, 360);

        setVisible(true);
    }

    //---- Ablauf des Dialogs ----

    //-- übertragenDaten --
    //   übernimmt die Angaben aus den Eingabefeldern
    boolean übertragenDaten()
    {
        // Reset here because neuerWert only ever sets the flag.
        änderung = false;

        // All values are written to h before the checks, so invalid entries stay on the hyperbola
        // after the warning.
        h.name  =  neuerWert(tfName, h.name);
        h.x     =  neuerWert(tfX, h.x);
        h.y     =  neuerWert(tfY, h.y);
        h.a     =  neuerWert(tfA, h.a);
        h.b     =  neuerWert(tfB, h.b);
        h.w     =  neuerWert(tfW, h.w);

        h.typ       =  neuerWert(coTyp, h.typ);
        h.farbe     =  neuerWert(coFarbe, h.farbe);

        //-- Eigenschaften prüfen --
        if(h.a <= 0 || h.b <= 0)
                warnung("Die Halbachsen müssen positiv sein.");

        // The angle must lie in [0, 360).
        if(h.w < 0)       warnung("Der Drehwinkel darf nicht\n negativ sein.");
        if(h.w >= 360)    warnung("Der Drehwinkel muss kleiner\n als 360°"
                                      + " sein.");

        // Invalid input reports no change. A new object also loses its new version.
        if(h.a <= 0 || h.b <= 0 || h.w < 0 || h.w >= 360)
        {
            änderung = false;
            if(neu)  Appl.löschenNeueVersion();
        }

        // New objects always report true.
        return änderung || neu;
    }
}
