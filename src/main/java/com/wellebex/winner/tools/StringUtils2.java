package com.wellebex.winner.tools;

public final class StringUtils2
{
}
