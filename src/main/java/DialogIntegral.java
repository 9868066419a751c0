import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * Computes the definite integral of the function from a to b numerically (Simpson's rule).
 */
public class DialogIntegral extends DialogBerechnung
//   Berechnung bestimmter Integrale.
{
    //-- Klassenfelder --
    static final int N = 1000;  // Anzahl der Teilintervalle (gerade)


    //-- Felder --
    Funktion f;     // betrachtete Funktion
    double   a, b;  // Integrationsgrenzen

    JTextField tfA, tfB;
    JLabel     lbI;

    //---- Konstruktion des Dialogs ----

    //-- DialogIntegral --
    DialogIntegral(JFrame w, int i)
    {
        super(600, 340);

        //-- Dialog bauen --
        setTitle("Berechnung bestimmter Integrale");

        f = dialogFunktion(i, 250);

        if(f == null)  return;


        //-- Informationen --
        hinzufügen("Untere Grenze:", 50, 80, 150);
        hinzufügen("a = ", 250, 80, 100);
        tfA = neuesEingabefeld(400, 80, 150, a);

        hinzufügen("Obere Grenze:", 50, 120, 150);
        hinzufügen("b = ", 250, 120, 100);
        tfB = neuesEingabefeld(400, 120, 150, b);

        hinzufügen("Bestimmtes Integral:", 50, 160, 150);

        hinzufügen("I = ", 250, 160, 100);
        lbI = new JLabel();
        hinzufügen(lbI, 400, 160, 150, 20);

        setVisible(true);
    }

    //---- Ablauf des Dialogs ----

    //-- berechnen --
    void berechnen()
    //   berechnet das Integral von a bis b (Simpsonregel)
    {
        //-- Grenzen holen und zeigen --
        a = wert(tfA);

        tfA.setText(format(a));

        b = wert(tfB);

        tfB.setText(format(b));

        //-- Simpsonregel: Gewichte 1, 4, 2, 4, ..., 2, 4, 1 --
        double h = (b - a)/N;
        double s = ParserFX.wert(f.upn, a) + ParserFX.wert(f.upn, b);

        for(int k = 1; k < N; k++)
            s += (k%2 == 1? 4 : 2) * ParserFX.wert(f.upn, a + k*h);

        // Ein undefinierter Wert im Intervall macht s zu NaN.
        s = s*h/3;

        lbI.setText(Double.isNaN(s)? "?" : format(s));
    }
}
