/*
 * Solves an equation between two terms in x on an interval. berechnen reads the bounds a and b,
 * shows them formatted, passes both sides through verwandeln and asks ParserG2D.ivs for a zero of
 * their difference. A side with another variable or one that does not parse leaves x as NaN, which
 * is shown as "?".
 */
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class DialogGleichung extends DialogBerechnung
  {
  String links, rechts;
  double a, b;
  JTextField tfL, tfR, tfA, tfB;
  JLabel lbX;

  DialogGleichung(JFrame ff)
    {
    super(600, 340);
    setTitle("Gleichung lösen");
    hinzufügen("Linke Seite:",50,  40, 150);
    tfL = neuesEingabefeld(250, 40, 300, "");
    hinzufügen("Rechte Seite:",50,  80, 150);
    tfR = neuesEingabefeld(250, 80, 300, "");
    hinzufügen("Untere Intervallgrenze:",50, 120, 150);
    hinzufügen("a = ",250, 120, 100);
    tfA = neuesEingabefeld(400, 120, 150, a);
    hinzufügen("Obere Intervallgrenze:",50, 160, 150);
    hinzufügen("b = ",250, 160, 100);
    tfB = neuesEingabefeld(400, 160, 150, b);
    hinzufügen("Lösung:",50, 200, 150);
    hinzufügen("x = ", 250, 200, 100);
    lbX = new JLabel();
    hinzufügen(lbX, 400, 200, 150, 20);
    setVisible(true);
    }

  void berechnen()
    {
    a = wert(tfA);
    tfA.setText(format(a));
    b = wert(tfB);
    tfB.setText(format(b));
    links = verwandeln(tfL.getText(),',', '.');
    rechts = verwandeln(tfR.getText(),',', '.');
    // Die Lösung ist die Nullstelle von (links)-(rechts); nur x ist als Variable erlaubt.
    double x = Double.NaN;
    try
      {
      // Each side is checked on its own. The parentheses keep a side whole when it is subtracted,
      // so x+1 = 3 becomes (x+1)-(3).
      if (korrektVar(ParserFX.upn(links), 'x') && korrektVar(ParserFX.upn(rechts), 'x'))
        x = ParserG2D.ivs("(" + links + ")-(" + rechts + ")", 0, a, b);
      }
    catch (ParserFXException p)
      {}
    if (Double.isNaN(x))
      lbX.setText("?");
    else
      lbX.setText(format(x));
    }
  }
