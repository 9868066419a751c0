import javax.swing.JComboBox;

/**
 * Sets Punktmenge.farbe0, the colour for new objects.
 */
public class DialogFarbe extends DialogDaten
//   Dialog, um die Farbe für neue Objekte einzustellen
{
    //-- Felder --
    Appl appl;  // das zugehörende Applet

    JComboBox coFarbe;

    //---- Konstruktion des Dialogs ----

    //-- DialogFarbe --
    DialogFarbe(Appl a)
    {
        super(a.window);
        appl = a;

        setTitle("Voreingestellte Farbe");
        setSize(500, 240);

        hinzufügen("In welcher Farbe soll gezeichnet werden?", 100, 40, 400);
        // Preselects the current farbe0, which must be a valid index into Punktmenge.farben.
        coFarbe = neuesAuswahlfeld(150, 80, 200, Punktmenge.farben, Punktmenge.farbe0);

        hinzufügenButtons("Abbrechen", "OK", 500, 160);

        setVisible(true);
    }

    //---- Ablauf des Dialogs ----

    //-- übertragenDaten --
    boolean übertragenDaten()
    //   sichere Farbe
    {
	Punktmenge.farbe0 = coFarbe.getSelectedIndex();
	// Always true. Abbrechen deletes nothing here, because the dialog has no object in the
	// drawing.
	return true;
    }
}
