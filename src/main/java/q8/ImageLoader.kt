package q8

/**
 * Image loading switches for performance runs. Benchmark mode is asked for by the launch intent
 * (EXTRA_BENCHMARK_MODE) and stays on for the rest of the process.
 */
class ImageLoader {

    var isBenchmarkMode: Boolean = false
        private set

    fun enableBenchmarkMode() {
        isBenchmarkMode = true
    }
}
