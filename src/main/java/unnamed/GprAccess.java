/*
 * Writes and reads general-purpose register 650 of the Blu-ray player through the RegisterAccess
 * singleton.
 */
package unnamed;

import org.bluray.system.RegisterAccess;

public class GprAccess
{
  public static void setGeneralRegister(int index)
  {
    RegisterAccess.getInstance().setGPR(650, index);
  }

  public static int getGeneralRegister()
  {
    return RegisterAccess.getInstance().getGPR(650);
  }
}
