/*
 * Evaluates an arithmetic expression typed by the user. berechnen turns decimal commas into
 * points, converts the text to a UPN list with ParserFX and shows the formatted value, or "?" if
 * parsing fails.
 */
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class DialogRechnen extends DialogBerechnung
  {
  String term;
  JTextField tfTerm;
  JLabel lbErg;

  DialogRechnen(JFrame ff)
    {
    super(600, 220);
    setTitle("Berechnungen");
    hinzufügen("Rechenausdruck:",50,  40, 100);
    tfTerm = neuesEingabefeld(200, 40, 350, "");
    hinzufügen("Ergebnis:",50,  80, 100);
    lbErg = new JLabel();
    hinzufügen(lbErg, 200, 80, 350, 20);
    setVisible(true);
    }

  void berechnen()
    {
    term = tfTerm.getText();
    term = verwandeln(term,',', '.');
    Vector upn;
    try
      { upn = ParserFX.upn(term); }
    catch (ParserFXException p)
      {
      lbErg.setText("?");
      return;
      }
    // NaN is passed as the value of the variable.
    double erg = ParserFX.wert(upn, Double.NaN);
    lbErg.setText(Appl.nf.format(erg));
    }
  }
