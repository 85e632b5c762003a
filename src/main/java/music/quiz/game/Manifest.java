/*
 * Holds the name of the app's C2D_MESSAGE permission as a single string constant.
 */
package music.quiz.game;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "music.quiz.game.permission.C2D_MESSAGE";
  }
}
