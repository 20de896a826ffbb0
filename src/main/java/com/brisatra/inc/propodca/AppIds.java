/*
 * Holds seven public static string identifiers shared across the program, each starting as "xx".
 */
package com.brisatra.inc.propodca;

public class AppIds {
  /**
   * Not final, so any code can reassign these shared values at runtime.
   */
  static public String baseId = "xx";
  static public String intId1 = "xx";
  static public String intId2 = "xx";
  static public String intId3 = "xx";
  static public String intId4 = "xx";
  static public String intId5 = "xx";
  static public String intId6 = "xx";
}
