package com.wellebex.winner.application.items;

import com.wellebex.protocol.Identifier;

/**
 * One row of the keyboard's candidate list: the stock and its "code,name" text (the parts are
 * joined with MySoftKeyBoard.separator).
 */
final class CandidateItem {
    final MySoftKeyBoard board;
    Identifier identifier;
    String codeAndName;

    CandidateItem(MySoftKeyBoard keyboard) {
        this.board = keyboard;
    }

    /**
     * Builds codeAndName from the identifier's code and the known name of that code.
     */
    final void fillFromIdentifier() {
        if (identifier == null) {
            return;
        }
        String name = Identifier.codeToName.get(identifier.getCode());
        codeAndName = identifier.getCode() + MySoftKeyBoard.separator + (name == null ? "" : name);
    }
}
