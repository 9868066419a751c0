import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JTextField;

/**
 * Edits the end points, kind, type and colour of a line; a changed kind replaces the line by
 * one of the chosen class.
 */
public class DialogLinie extends DialogDaten
//   Dialog für die Eigenschaften einer Geraden, Halbgeraden oder Strecke
{
    //-- Felder --
    JTextField tfName;     // Name
    JTextField tfX1, tfY1; // Anfangspunkt
    JTextField tfX2, tfY2; // Endpunkt
    JComboBox  coArt;      // Gerade, Halbgerade, Strecke
    JComboBox  coTyp;
    JComboBox  coFarbe;
    Linie      l;
    int        art;        // Index in Linie.arten

    //---- Konstruktion des Dialogs ----

    //-- DialogLinie --
    DialogLinie(JFrame w, int i, String ss, String sn, boolean neu)
    {
        super(w, i, neu);
        if(!(pm instanceof Linie))  return;

	l = (Linie)pm;
        art = l instanceof Gerade ? 0 : l instanceof Halbgerade ? 1 : 2;

        //-- Dialog bauen --
        setTitle("Eigenschaften von " + Linie.arten[art] + " " + (i+1));

	setSize(500, 420);

        //-- Informationen --
        hinzufügen("Name:", 50, 40, 100);
	tfName = neuesEingabefeld(200, 40, 250, l.name);

        hinzufügen("Anfangspunkt:", 50, 80, 100);
        hinzufügen('(', 190, 80);
        tfX1 = neuesEingabefeld(200, 80, 120, l.x1);
        hinzufügen('|', 320, 80);
        tfY1 = neuesEingabefeld(330, 80, 120, l.y1);
        hinzufügen(')', 450, 80);

        hinzufügen("Endpunkt:", 50, 120, 100);
        hinzufügen('(', 190, 120);
        tfX2 = neuesEingabefeld(200, 120, 120, l.x2);
        hinzufügen('|', 320, 120);
        tfY2 = neuesEingabefeld(330, 120, 120, l.y2);
        hinzufügen(')', 450, 120);

	hinzufügen("Art:", 50, 160, 100);
	coArt = neuesAuswahlfeld(200, 160, 250, Linie.arten, art);

	hinzufügen("Typ:", 50, 200, 100);
	coTyp = neuesAuswahlfeld(200, 200, 250, Punktmenge.typen, l.typ);

	hinzufügen("Farbe:", 50, 240, 100);
        coFarbe = neuesAuswahlfeld(200, 240, 250, Punktmenge.farben, l.farbe);

        hinzufügenButtons(ss, sn, 500, 320);

        setVisible(true);
    }

    //---- Ablauf des Dialogs ----

    //-- übertragenDaten --
    //   übernimmt die Angaben aus den Eingabefeldern
    boolean übertragenDaten()
    {
        änderung = false;

        l.name  =  neuerWert(tfName, l.name);
        l.x1    =  neuerWert(tfX1, l.x1);
        l.y1    =  neuerWert(tfY1, l.y1);
        l.x2    =  neuerWert(tfX2, l.x2);
        l.y2    =  neuerWert(tfY2, l.y2);

        l.typ       =  neuerWert(coTyp, l.typ);
        l.farbe     =  neuerWert(coFarbe, l.farbe);

        //-- andere Art: Linie der gewählten Klasse mit denselben Daten einsetzen --
        int a = neuerWert(coArt, art);
        if(a != art)
        {
            Linie n = a == 0 ? new Gerade() : a == 1 ? new Halbgerade() : new Strecke();
            n.name = l.name;
            n.x1 = l.x1; n.y1 = l.y1; n.x2 = l.x2; n.y2 = l.y2;
            l.kopierenNach(n);
            Appl.ersetzen(l, n);
        }

        //-- Eigenschaften prüfen --
        // Invalid input reports no change, and a new line loses its new version, as in
        // DialogEllipse.
        if(l.x1 == l.x2 && l.y1 == l.y2)
        {
            warnung("Anfangs- und Endpunkt müssen\n verschieden sein.");
            änderung = false;
            if(neu)  Appl.löschenNeueVersion();
        }

        return änderung || neu;
    }
}
