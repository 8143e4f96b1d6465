/*
 * Decides whether a line continues a block quote. h succeeds only when the first non-space
 * character is '>' and the indent is below four. It then returns a result that advances past the
 * marker and one optional space or tab; otherwise it returns null. The bd.b instance is created
 * once and returned by e.
 */
package app.markdown.parser;

/**
 * Block quote parser
 *
 */
public final class BlockQuoteStartParser extends dd.a_2 {

    public final bd.b state;

    public BlockQuoteStartParser() {
        this.state = new bd.b();
    }

    @Override
    public bd.a_2 e() {
        return state;
    }

    @Override
    public ContinueResult h(ParserState state) {
        int nextNonSpacePos = state.position;
        if (isBlockQuoteStart(state, nextNonSpacePos)) {
            // continue one column past the '>' marker, plus one optional space or tab
            int newIndex = state.index + state.indent + 1;
            final CharSequence line = state.line;
            int nextIdx = nextNonSpacePos + 1;

            // The bounds check keeps a '>' at the end of the line from reading past it; e.g. on ">
            // a" with index 0, indent 0 and position 0, newIndex becomes 2.
            if (nextIdx < line.length()) {
                char nextChar = line.charAt(nextIdx);
                if (nextChar == ' ' || nextChar == '\t') newIndex++;
            }
            return new ContinueResult(-1, newIndex, false);
        } else {
            return null;
        }
    }

    public static boolean isBlockQuoteStart(final ParserState state, final int nextNonSpace) {
        final CharSequence line = state.line;
        // An indent of four or more never matches here.
        return state.indent < 4 && nextNonSpace < line.length() && line.charAt(nextNonSpace) == '>';
    }
}
