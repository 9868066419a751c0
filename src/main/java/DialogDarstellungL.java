import javax.swing.JComboBox;

/**
 * Sets how new lines are drawn by default. The selected index is stored directly in
 * Punktmenge.typL.
 */
public class DialogDarstellungL extends DialogDaten
//   Dialog für die Eingabe, wie Linien normalerweise dargestellt werden sollen
{
    //-- Felder --
    Appl appl;  // das zugehörende Applet

    JComboBox coTyp;

    //---- Konstruktion des Dialogs ----

    //-- DialogDarstellungL --
    DialogDarstellungL(Appl a)
    {
        super(a.window);
        appl = a;

        setTitle("Darstellung von Linien");
        setSize(500, 240);

        hinzufügen("Wie sollen Linien normalerweise dargestellt werden?", 100, 40, 400);
        // Preselects the current typL, which must be a valid index into Linie.typen.
        coTyp = neuesAuswahlfeld(150, 80, 200, Linie.typen, Punktmenge.typL);

        hinzufügenButtons("Abbrechen", "OK", 500, 160);

        setVisible(true);
    }

    //---- Ablauf des Dialogs ----

    //-- übertragenDaten --
    boolean übertragenDaten()
    {
	Punktmenge.typL = coTyp.getSelectedIndex();
	// Always true, so OK sets Punktmenge.änderung.
	return true;
    }
}
