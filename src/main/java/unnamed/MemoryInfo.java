package unnamed;

/** Filled by MemInfoThread: the device's total memory in kB. */
class MemoryInfo {
    long totalMemory;
}
