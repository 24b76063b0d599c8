package unnamed;

final class nmnNnNmnnnNnnmnN {
}
