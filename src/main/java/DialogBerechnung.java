import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

/**
 * Base for calculation dialogs on a function. The OK button does not close the dialog: every press
 * runs berechnen() again.
 */
public abstract class DialogBerechnung extends DialogDB implements ActionListener
//   Berechnungen für Funktion, z.B. Wert, Extrempunkt usw.
//
//    dialogFunktion(index, xInfo) bereitet den Dialog vor.
//    Beim Betätigen des OK-Tasters wird berechnen() aufgerufen.
{
    //-- Felder --
    JButton bu;  // OK

    //---- Konstruktion des Dialogs ----

    //-- DialogBerechnung --
    DialogBerechnung(int w, int h)
    {
        setSize(w, h);

        // Null layout: every component needs explicit bounds, which hinzufügen sets.
        getContentPane().setLayout(null);

        bu = new JButton("OK");
        getRootPane().setDefaultButton(bu);
        // Centred 100-pixel button, 80 pixels above the lower edge. For example, w = 600 and h =
        // 340 give x = 250 and y = 260.
        hinzufügen(bu, w/2 - 50, h - 80, 100, 30);
    }

    //-- dialogFunktion --
    Funktion dialogFunktion(int index, int xInfo)
    //   bereitet den Dialog vor, zeigt die Funktionsgleichung an;
    //   null, wenn das Objekt keine Funktion ist
    {
        Punktmenge pt = Appl.zeichnung.objekt(index);

        // The caller must check for null before adding further fields.
        if(!(pt instanceof Funktion))  return null;

        Funktion f = (Funktion)pt;
        boolean  name = f.name.length() > 0;

        hinzufügen("Gleichung:", 50, 40, 100);

        String s = "y = ";
        if(name)  s = s + f.name + "(x) = ";
        // xInfo is the horizontal position of the equation text, on row 40.
        hinzufügen(s + f.term, xInfo, 40, 350);

        return f;
    }

    //---- Ablauf des Dialogs ----

    //-- berechnen --
    abstract void berechnen();

    //-- actionPerformed --
    //   berechnet beim Betätigen des Tasters neu
    public void actionPerformed(ActionEvent ev)
    {
        // bu is the only button added, so every event here is an OK press.
        berechnen();
    }
}
