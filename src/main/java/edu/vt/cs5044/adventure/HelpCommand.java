package edu.vt.cs5044.adventure;

import java.util.Set;

/**
 * Define the game action for receiving help. The supported commands' words will
 * be shown to the user. In one example, this command may output
 * "Commands are: go, help and quit"
 *
 * @see Command
 */
final class HelpCommand implements Command {
  /**
   * This is the live key set of the game's command map, so the listing reflects entries added
   * after construction.
   */
  Set<String> cmdWords;
  HelpCommand(Set<String> cmdWords){
    this.cmdWords = cmdWords;
  }

  @Override
  public String execute(Player player, String target) {
    return "Commands are: " + FormatUtil.formatCollection(cmdWords);
  }
}
