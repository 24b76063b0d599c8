package unnamed;

public final class Holder {}
