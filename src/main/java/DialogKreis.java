import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JTextField;

/**
 * Edits the centre, radius, arc angles, type and colour of a circle or arc.
 */
public class DialogKreis extends DialogDaten
//   Dialog für die Eigenschaften eines Kreises bzw. Kreisbogens
{
    //-- Felder --
    JTextField tfName;     // Name
    JTextField tfX, tfY;   // Mittelpunkt
    JTextField tfR;        // Radius
    JTextField tfW0, tfWi; // Startwinkel, Winkelbereich
    JComboBox  coTyp;
    JComboBox  coFarbe;
    Kreis      k;

    //---- Konstruktion des Dialogs ----

    //-- DialogKreis --
    DialogKreis(JFrame w, int i, String ss, String sn, boolean neu)
    {
        super(w, i, neu);
        if(!(pm instanceof Kreis))  return;

	k = (Kreis)pm;

        //-- Dialog bauen --
        setTitle("Eigenschaften von Kreis " + (i+1));

	setSize(500, 460);

        //-- Informationen --
        hinzufügen("Name:", 50, 40, 100);
	tfName = neuesEingabefeld(200, 40, 250, k.name);

        hinzufügen("Mittelpunkt:", 50, 80, 100);
        hinzufügen('(', 190, 80);
        tfX = neuesEingabefeld(200, 80, 120, k.x);
        hinzufügen('|', 320, 80);
        tfY = neuesEingabefeld(330, 80, 120, k.y);
        hinzufügen(')', 450, 80);

        hinzufügen("Radius:", 50, 120, 100);
	tfR = neuesEingabefeld(200, 120, 250, k.r);

	hinzufügen("Startwinkel:", 50, 160, 100);
	tfW0 = neuesEingabefeld(200, 160, 250, k.w0);
        hinzufügen('°', 450, 160);

	hinzufügen("Winkelbereich:", 50, 200, 100);
	tfWi = neuesEingabefeld(200, 200, 250, k.wi);
        hinzufügen('°', 450, 200);

	hinzufügen("Typ:", 50, 240, 100);
	coTyp = neuesAuswahlfeld(200, 240, 250, Punktmenge.typen, k.typ);

	hinzufügen("Farbe:", 50, 280, 100);
        coFarbe = neuesAuswahlfeld(200, 280, 250, Punktmenge.farben, k.farbe);

        hinzufügenButtons(ss, sn, 500, 360);

        setVisible(true);
    }

    //---- Ablauf des Dialogs ----

    //-- übertragenDaten --
    //   übernimmt die Angaben aus den Eingabefeldern
    boolean übertragenDaten()
    {
        änderung = false;

        k.name  =  neuerWert(tfName, k.name);
        k.x     =  neuerWert(tfX, k.x);
        k.y     =  neuerWert(tfY, k.y);
        k.r     =  neuerWert(tfR, k.r);
        k.w0    =  neuerWert(tfW0, k.w0);
        k.wi    =  neuerWert(tfWi, k.wi);

        k.typ       =  neuerWert(coTyp, k.typ);
        k.farbe     =  neuerWert(coFarbe, k.farbe);

        //-- Eigenschaften prüfen --
        // Invalid input reports no change, and a new circle loses its new version, as in
        // DialogEllipse.
        if(k.r <= 0)
        {
            warnung("Der Radius muss positiv sein.");
            änderung = false;
            if(neu)  Appl.löschenNeueVersion();
        }

        return änderung || neu;
    }
}
