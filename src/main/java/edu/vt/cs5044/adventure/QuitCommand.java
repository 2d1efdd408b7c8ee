package edu.vt.cs5044.adventure;

/**
 * Defines the command action used to quit the game.  Use the setQuit method to indicate the
 * game has reached a point of completion so the game ends.
 * 
 * @see Command
 */
final class QuitCommand implements Command {

	/** Game that will be quit - should also set its 'quit' variable */
	private final Game game;
	
  /**
   * Constructs an instance of this class.
   *
   * @param game Game whose 'quit' variable is to be set
   */  
  QuitCommand(Game game) {
  	// The quit command must share the running Game instance, because quitting works by setting
  	// that game's flag.
  	this.game = game;
  }
  
  @Override
  public String execute(Player player, String target) {
  	// Setting the flag ends play's loop after this message prints and suppresses the room display.
  	game.setQuit();
    return "Thanks for playing!";
  }
}
