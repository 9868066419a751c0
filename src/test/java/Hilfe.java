import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Gemeinsame Hilfen der Tests: das Programm starten, Menüpunkte wählen, die Zeichnung anklicken
 * und die modalen Dialoge, die dabei erscheinen, der Reihe nach beantworten.
 */
class Hilfe {
  static G2D g2d;
  static Appl appl;
  /** Texte der Meldungen, die meldung() beantwortet hat */
  static final List<String> meldungen = new ArrayList<>();
  private static final Set<Window> erledigt = Collections.newSetFromMap(new IdentityHashMap<>());

  /** Startet die Applikation neu, wie G2D.main es tut */
  static Appl start() {
    Locale.setDefault(Locale.GERMANY);
    if (g2d != null) g2d.dispose();
    Punktmenge.farbe0 = Punktmenge.typP = 0;
    Punktmenge.typL = 1;
    Punktmenge.änderung = false;
    g2d = new G2D();
    g2d.setVisible(true);
    appl = g2d.appl;
    meldungen.clear();
    return appl;
  }

  /** Fügt ein Objekt direkt in die Zeichnung ein, als Vorbedingung eines Tests */
  static <T extends Punktmenge> T neu(T pm) {
    Appl.zeichnung.hinzufügen(pm);
    appl.aktivierenMenü();
    return pm;
  }

  static Punktmenge objekt(int i) {
    return Appl.zeichnung.objekt(i);
  }

  static Punktmenge letztes() {
    return objekt(Appl.zeichnung.zahlObjekte() - 1);
  }

  /** Menüpunkt zum Pfad, z.B. "Messung/Berechnung/Rechnen" (Namen dürfen selbst / enthalten) */
  static JMenuItem menüpunkt(String pfad) {
    JMenuBar mb = appl.frame != null ? appl.frame.getJMenuBar() : appl.applet.getJMenuBar();
    Component[] teile = new Component[mb.getMenuCount()];
    for (int i = 0; i < teile.length; i++) teile[i] = mb.getMenu(i);
    String rest = pfad;
    while (true) {
      JMenuItem mi = null;
      for (Component c : teile)
        if (c instanceof JMenuItem && (rest + "/").startsWith(((JMenuItem) c).getText() + "/")) mi = (JMenuItem) c;
      if (mi == null) fail("kein Menüpunkt " + rest);
      if (rest.equals(mi.getText())) return mi;
      rest = rest.substring(mi.getText().length() + 1);
      teile = ((JMenu) mi).getMenuComponents();
    }
  }

  /** Wählt den Menüpunkt und beantwortet die Dialoge, die er öffnet */
  @SafeVarargs
  static void wähle(String pfad, Consumer<JDialog>... antworten) {
    JMenuItem mi = menüpunkt(pfad);
    assertTrue(mi.isEnabled(), pfad + " ist nicht aktiv");
    tun(() -> mi.doClick(0), antworten);
  }

  /** Pixel des Punktes (x|y) der Zeichnung */
  static Point2D pixel(double x, double y) {
    return appl.atf.transform(new Point2D.Double(x, y), null);
  }

  /** Mausklick auf den Punkt (x|y) der Zeichnung */
  @SafeVarargs
  static void klick(double x, double y, Consumer<JDialog>... antworten) {
    Point2D p = pixel(x, y);
    MouseEvent e = new MouseEvent(appl.zf, MouseEvent.MOUSE_PRESSED, 0, 0,
        (int) Math.round(p.getX()), (int) Math.round(p.getY()), 1, false);
    tun(() -> appl.mousePressed(e), antworten);
  }

  /**
   * Führt die Aktion im Ereignis-Faden aus, wie ein Klick des Benutzers, und wartet darauf in einem
   * zweiten Faden, denn jeder modale Dialog hält sie an; hier werden die Dialoge der Reihe nach
   * beantwortet, und ein unerwarteter Dialog lässt den Test scheitern.
   */
  @SafeVarargs
  static void tun(Runnable aktion, Consumer<JDialog>... antworten) {
    Throwable[] fehler = new Throwable[1];
    Thread t = new Thread(() -> {
      try { SwingUtilities.invokeAndWait(aktion); }
      catch (InvocationTargetException e) { fehler[0] = e.getCause(); }
      catch (InterruptedException e) { fehler[0] = e; }
    });
    t.start();
    try {
      for (Consumer<JDialog> a : antworten) {
        JDialog d = nächsterDialog(t);
        if (d == null) break;
        a.accept(d);
        SwingUtilities.invokeAndWait(() -> {});
      }
      t.join(30000);
      if (t.isAlive()) {
        JDialog d = nächsterDialog(t);
        schließenAlle();
        t.join(30000);
        fail("unbeantworteter Dialog " + (d == null ? "" : d.getTitle() + " " + text(d)));
      }
    } catch (Exception e) {
      throw new RuntimeException(e);
    } finally {
      schließenAlle();
    }
    if (fehler[0] instanceof RuntimeException) throw (RuntimeException) fehler[0];
    if (fehler[0] instanceof Error) throw (Error) fehler[0];
  }

  private static JDialog nächsterDialog(Thread t) throws InterruptedException {
    for (int i = 0; i < 1500; i++) {
      for (Window w : Window.getWindows())
        if (w instanceof JDialog && w.isShowing() && erledigt.add(w)) return (JDialog) w;
      if (!t.isAlive()) fail("ein erwarteter Dialog ist nicht erschienen");
      Thread.sleep(20);
    }
    return null;
  }

  private static void schließenAlle() {
    for (Window w : Window.getWindows())
      if (w instanceof JDialog && w.isShowing()) w.dispose();
  }

  /** Eingabefelder, Auswahlfelder und Kontrollkästchen des Dialogs in ihrer Reihenfolge */
  static List<Component> felder(Container c) {
    List<Component> l = new ArrayList<>();
    for (Component k : c.getComponents()) {
      if (k instanceof JTextField || k instanceof JComboBox || k instanceof JCheckBox) l.add(k);
      else if (k instanceof Container) l.addAll(felder((Container) k));
    }
    return l;
  }

  static List<AbstractButton> knöpfe(Container c) {
    List<AbstractButton> l = new ArrayList<>();
    for (Component k : c.getComponents()) {
      if (k instanceof AbstractButton && !(k instanceof JCheckBox)) l.add((AbstractButton) k);
      else if (k instanceof Container) l.addAll(knöpfe((Container) k));
    }
    return l;
  }

  /** Alle Texte der Beschriftungen des Dialogs, durch | getrennt */
  static String text(Container c) {
    StringBuilder sb = new StringBuilder();
    for (Component k : c.getComponents()) {
      if (k instanceof javax.swing.JLabel) sb.append(((javax.swing.JLabel) k).getText()).append('|');
      else if (k instanceof Container) sb.append(text((Container) k));
    }
    return sb.toString();
  }

  /** Drückt den Knopf mit dem Text; er wirkt im Ereignis-Faden, der weitere Dialoge öffnen kann */
  static void drücken(JDialog d, String knopf) {
    for (AbstractButton b : knöpfe(d))
      if (knopf.equals(b.getText())) {
        SwingUtilities.invokeLater(b::doClick);
        try { SwingUtilities.invokeAndWait(() -> {}); } catch (Exception e) { throw new RuntimeException(e); }
        return;
      }
    fail("kein Knopf " + knopf + " in " + d.getTitle());
  }

  /**
   * Füllt die Felder des Dialogs der Reihe nach (null lässt eines stehen; ein Auswahlfeld nimmt
   * den Text seines Eintrags, ein Kontrollkästchen "true" oder "false") und drückt den Knopf.
   */
  static Consumer<JDialog> dialog(String knopf, String... werte) {
    return d -> {
      füllen(d, werte);
      drücken(d, knopf);
    };
  }

  static void füllen(JDialog d, String... werte) {
    List<Component> f = felder(d.getContentPane());
    for (int i = 0; i < werte.length; i++) {
      if (werte[i] == null) continue;
      Component k = f.get(i);
      if (k instanceof JTextField) ((JTextField) k).setText(werte[i]);
      else if (k instanceof JCheckBox) ((JCheckBox) k).setSelected(Boolean.parseBoolean(werte[i]));
      else ((JComboBox<?>) k).setSelectedItem(werte[i]);
    }
  }

  /** Beantwortet eine Eingabe (JOptionPane.showInputDialog) mit dem Text */
  static Consumer<JDialog> eingabe(String text) {
    return d -> {
      ((JTextField) felder(d.getContentPane()).get(0)).setText(text);
      SwingUtilities.invokeLater(knöpfe(d).get(0)::doClick);
    };
  }

  /** Nimmt eine Meldung zur Kenntnis und merkt sich ihren Text */
  static Consumer<JDialog> meldung() {
    return d -> {
      JOptionPane op = (JOptionPane) d.getContentPane().getComponent(0);
      meldungen.add(String.valueOf(op.getMessage()));
      SwingUtilities.invokeLater(knöpfe(d).get(0)::doClick);
    };
  }

  /** Beantwortet eine Ja/Nein-Frage und merkt sich ihren Text */
  static Consumer<JDialog> frage(boolean ja) {
    return d -> {
      JOptionPane op = (JOptionPane) d.getContentPane().getComponent(0);
      meldungen.add(String.valueOf(op.getMessage()));
      SwingUtilities.invokeLater(knöpfe(d).get(ja ? 0 : 1)::doClick);
    };
  }

  /** Wählt im Dateidialog die Datei */
  static Consumer<JDialog> datei(File f) {
    return d -> {
      JFileChooser fc = (JFileChooser) d.getContentPane().getComponent(0);
      SwingUtilities.invokeLater(() -> { fc.setSelectedFile(f); fc.approveSelection(); });
    };
  }
}
