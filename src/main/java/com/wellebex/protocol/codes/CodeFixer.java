package com.wellebex.protocol.codes;

public final class CodeFixer {

    public static String normalizeCode(String code, int marketTypeId) {
        // code 1A0001 is reported as 000001 for market kind 0x1000 with sub-type 0
        if ((0xF000 & marketTypeId) == 4096
                && (marketTypeId & 0xFF) == 0
                && "1A0001".equals(code)) {
            return "000001";
        } else {
            return code;
        }
    }
}
