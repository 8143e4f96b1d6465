/*
 * Builds a lookup table that turns each ApiAction constant into a fixed case number from 1 to 17
 * by indexing with the constant's ordinal(). The table is filled once in the static initializer
 * and shared through the single public array, so the numbers stay the same even if the enum's
 * declaration order changes.
 */
package app.action;

public abstract class ActionSwitchMap {
    public static final int[] $SwitchMap$app$action$ApiAction;

    static {
        // Sized by the enum's current constant count, so every ordinal is a valid index; constants
        // not listed below keep the default 0.
        int[] map = new int[ApiAction.values().length];
        try {
            // Each entry is guarded on its own: if a named constant is absent from ApiAction at
            // run time, the NoSuchFieldError is swallowed, that constant gets no entry, and the
            // rest are still filled.
            map[ApiAction.DeleteBookSources.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ApiAction.DeleteRssSources.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[ApiAction.SaveBookSource.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[ApiAction.SaveBookSources.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[ApiAction.SaveRssSource.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[ApiAction.SaveRssSources.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[ApiAction.SaveBook.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            map[ApiAction.SaveBookProgress.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            map[ApiAction.GetBookSource.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            map[ApiAction.GetBookSources.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            map[ApiAction.GetRssSource.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            map[ApiAction.GetRssSources.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            map[ApiAction.GetBookshelf.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            map[ApiAction.GetBookContent.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            map[ApiAction.RefreshToc.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            map[ApiAction.GetChapterList.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            map[ApiAction.GetBookCover.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$action$ApiAction = map;
    }
}
