import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JTextField;

/**
 * Edits the name, term, bounds and colour of a function graph.
 */
public class DialogFunktion extends DialogDaten
//   Dialog für die Eigenschaften eines Funktionsgraphen
{
    //-- Felder --
    JTextField tfName;          // Name
    JTextField tfTerm;          // Term f(x)
    JTextField tfMin, tfMax;    // Grenzen für x
    JComboBox  coFarbe;
    Funktion   f;

    //---- Konstruktion des Dialogs ----

    //-- DialogFunktion --
    DialogFunktion(JFrame w, int i, String ss, String sn, boolean neu)
    {
        super(w, i, neu);
        if(!(pm instanceof Funktion))  return;

	f = (Funktion)pm;

        //-- Dialog bauen --
        setTitle("Eigenschaften von Funktion " + (i+1));

	setSize(500, 380);

        //-- Informationen --
        hinzufügen("Name:", 50, 40, 150);
	tfName = neuesEingabefeld(200, 40, 250, f.name);

        hinzufügen("Term f(x):", 50, 80, 150);
	tfTerm = neuesEingabefeld(200, 80, 250, f.term);

        hinzufügen("Untere Grenze x:", 50, 120, 150);
	tfMin = neuesEingabefeld(200, 120, 250, f.xMin);

        hinzufügen("Obere Grenze x:", 50, 160, 150);
	tfMax = neuesEingabefeld(200, 160, 250, f.xMax);

	hinzufügen("Farbe:", 50, 200, 150);
        coFarbe = neuesAuswahlfeld(200, 200, 250, Punktmenge.farben, f.farbe);

        hinzufügenButtons(ss, sn, 500, 280);

        setVisible(true);
    }

    //---- Ablauf des Dialogs ----

    //-- übertragenDaten --
    //   übernimmt die Angaben aus den Eingabefeldern
    boolean übertragenDaten()
    {
        änderung = false;

        f.name  =  neuerWert(tfName, f.name);
        f.term  =  neuerWert(tfTerm, f.term);
        // Der Term wird neu zerlegt; ist er falsch, wird die Änderung ohnehin verworfen.
        f.upn   =  upn(this, f.term, 'x');
        f.xMin  =  neuerWert(tfMin, f.xMin);
        f.xMax  =  neuerWert(tfMax, f.xMax);

        f.farbe     =  neuerWert(coFarbe, f.farbe);

        //-- Eigenschaften prüfen --
        // Invalid input reports no change. A new object also loses its new version.
        if(f.upn == null)
        {
            änderung = false;
            if(neu)  Appl.löschenNeueVersion();
        }

        return änderung || neu;
    }

    //-- upn --
    //   UPN des Terms s in der Variablen v, mit x an der Stelle von v;
    //   null nach einer Warnung, wenn ParserFX.upn den Term nicht zerlegt
    //   oder er eine andere Variable enthält
    static Vector upn(DialogDB d, String s, char v)
    {
        try{
            if(d.korrektVar(ParserFX.upn(s), v))  return Kurve.upnT(s);

            d.warnung("Der Term darf nur die Variable " + v + " enthalten.");
        }catch(ParserFXException e){
            d.warnung("Der Term \"" + s + "\" ist nicht korrekt.");
        }

        return null;
    }
}
