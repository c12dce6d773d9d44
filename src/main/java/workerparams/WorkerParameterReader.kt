package workerparams

import androidx.work.WorkerParameters
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/** The Koin parameters a worker is built with: its WorkManager [WorkerParameters]. */
object WorkerParameterReader {
    @JvmStatic
    fun read(parameters: WorkerParameters): ParametersHolder = parametersOf(parameters)
}
