package net.dorlebex;

public final class R {
    private R() {
    }
}
