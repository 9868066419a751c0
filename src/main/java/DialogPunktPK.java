/*
 * Reads a radius r and an angle φ in degrees and converts them into the Cartesian x and y of the
 * given point. A negative radius or an angle outside 0 to 360 produces a warning and clears the
 * change flag.
 */
import javax.swing.JFrame;
import javax.swing.JTextField;

public class DialogPunktPK extends DialogDaten
  {
  JTextField tfR, tfPhi;
  Punkt p;

  DialogPunktPK(JFrame ff, Punkt pp, String ss, String sn)
    {
    super(ff);
    p = pp;
    setTitle("Eingabe eines Punktes in Polarkoordinaten");
    setSize(500, 260);
    hinzufügen("Radius (r):",50,  40, 100);
    tfR = neuesEingabefeld(200, 40, 200, 0.0);
    hinzufügen("Winkel (\u03C6):",50,  80, 100);
    tfPhi = neuesEingabefeld(200, 80, 200, 0.0);
    hinzufügen('°', 400, 80);
    hinzufügenButtons(ss, sn, 500, 160);
    setVisible(true);
    }

  boolean übertragenDaten()
    {
    // A failed check clears the flag, but the coordinates and polark are still written below.
    änderung = true;
    double r = wert(tfR);
    if (r < 0)
      { warnung("Negativer Radius!");  änderung = false; }
    double phi = wert(tfPhi);
    if (phi < 0)
      { warnung("Negativer Winkel!");  änderung = false; }
    if (phi >= 360)
      { warnung("Winkel zu groß!"); änderung = false; }
    // Example: r 2 and φ 90 give x near 0 and y 2.
    phi = phi * Punktmenge.DEG;
    p.x = r * Math.cos(phi);
    p.y = r * Math.sin(phi);
    p.polark = true;
    Punktmenge.änderung = änderung;
    return änderung;
    }
  }
