/*
 * Stand-in for the Bukkit server's chat colours: each one prints as '§' and its code.
 */
package org.bukkit;

public enum ChatColor {
    AQUA('b'), DARK_GRAY('8'), GRAY('7'), GREEN('a'), GOLD('6'), LIGHT_PURPLE('d'), RED('c'), YELLOW('e'),
    BOLD('l'), STRIKETHROUGH('m'), UNDERLINE('n');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }

    /**
     * Turns the given character, when a colour or format code follows it, into '§'. Any other use
     * of the character is left as it is.
     */
    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        char[] chars = textToTranslate.toCharArray();
        for (int i = 0; i < chars.length - 1; i++) {
            if (chars[i] == altColorChar && "0123456789abcdefklmnor".indexOf(Character.toLowerCase(chars[i + 1])) >= 0) {
                chars[i] = '\u00a7';
                chars[i + 1] = Character.toLowerCase(chars[i + 1]);
            }
        }
        return new String(chars);
    }
}
