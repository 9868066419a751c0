import java.awt.Graphics2D;

public class Halbgerade extends Linie	{
  Halbgerade(String name, double x1, double y1, double x2, double y2, int typ)	{
	super(name, x1, y1, x2, y2, typ);
  }
  Halbgerade()	{
    this("", 0, 0, 0, 0, typL);
  }
  Punktmenge kopie()	{
    Halbgerade k = new Halbgerade(name, x1, y1, x2, y2, typ);
	kopierenNach(k);
	return k;
  }
  /**
   * The foot parameter is clamped to 0 only, so behind the start the distance is to (x1|y1).
   */
  double abstand(double x0, double y0)	{
	double p = Math.max(0, parFP(x1, y1, x2, y2, x0, y0));
	double dx = x0-x1-p*(x2-x1), dy = y0-y1-p*(y2-y1);
	return Math.sqrt(dx*dx+dy*dy);
  }
  String toLatex()	{
	return Gerade.toLatex(this, Gerade.imBereich(this, 0));
  }
  void zeichnen(Graphics2D d)	{
	Gerade.zeichnen(d, this, Gerade.imBereich(this, 0));
  }
}
