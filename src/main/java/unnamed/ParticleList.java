package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

public final class ParticleList
{
  public Vector particles = new Vector();

  public final void addParticle(int x, int y, byte type)
  {
    // At most 25 particles are kept. Extra ones are dropped.
    if (this.particles.size() < 25)
      this.particles.addElement(new Particle2(x, y, type));
  }

  /**
   * The cap shrinks with GameState.graphicLevel: 25, then 12 at phase 1, then 6 at phase 2. Type 4
   * uses the full cap, while other types get half of it: 12, 6 or 3.
   */
  public final void addParticle(int x, int y, int speedX, int speedY, byte type)
  {
    int main = 25;
    if (GameState.graphicLevel == 1)
      main /= 2;
    else if (GameState.graphicLevel == 2)
      main /= 4;

    if (type == 4)
    {
      if (this.particles.size() < main)
        this.particles.addElement(new Particle2(x, y, speedX, speedY, type));
    } else if (this.particles.size() < main / 2)
      this.particles.addElement(new Particle2(x, y, speedX, speedY, type));
  }

  public final void removeParticle(Object o)
  {
    this.particles.removeElement(o);
  }

  static
  {
    CalraRel.classLoaded("fk");
  }

  public static void staticClinitSuperClone()
  {
    CalraRel.classLoaded("fk");
  }

  public static void staticSuperCleaningRoutine()
  {
  }
}
