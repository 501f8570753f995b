package com.wellebex.winner.data.product;

public final class ConfigValue
{
}
