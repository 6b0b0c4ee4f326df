/*
 * Factory methods that build the jobs service through the API client's createService and pair it
 * with a Context in JobsRepositoryImpl; the two factory classes call these methods.
 */
package com.calvaria.lib_network_jobs.di;

import android.content.Context;

import com.calvaria.lib_network_jobs.JobsRepository;
import com.calvaria.lib_network_jobs.JobsRepositoryImpl;
import com.calvaria.lib_network_jobs.JobsService;
import com.calvaria.networking.CalvariaApiClient;

public final class JobsModule {

    public final JobsService provideJobsService(CalvariaApiClient apiClient) {
        return apiClient.createService(JobsService.class);
    }

    public final JobsRepository provideJobsRepository(Context context, JobsService jobsService) {
        return new JobsRepositoryImpl(context, jobsService);
    }
}
