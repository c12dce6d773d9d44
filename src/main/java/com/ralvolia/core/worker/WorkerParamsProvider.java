/*
 * Wraps one WorkerParameters object as a Kotlin Function0, so a caller gets a value by calling
 * invoke, which reads it through WorkerParameterReader; the variant chosen at construction picks a
 * switch branch, but both branches make the same read.
 */
package com.ralvolia.core.worker;

import androidx.work.WorkerParameters;

import kotlin.jvm.functions.Function0;

import workerparams.WorkerParameterReader;

public final class WorkerParamsProvider implements Function0
{
  public final int variant;
  public final WorkerParameters parameters;

  public WorkerParamsProvider(WorkerParameters parameters, int variant)
  {
    this.variant = variant;
    this.parameters = parameters;
  }
  
  @Override
  public final Object invoke()
  {
    // Every variant resolves its value from the same worker parameters.
    switch (variant) {
      case 0:
        return WorkerParameterReader.read(parameters);
      default:
        return WorkerParameterReader.read(parameters);
    }
  }

}
