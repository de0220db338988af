/*
 * Declares the insert, single delete, delete-all and list-all operations on stored drive records.
 */
package com.calterex.sysavio.data.db;

import com.calterex.sysavio.data.db.entity.Drive;

import java.util.List;

public interface DriveDao {

    void insertDrive(Drive drive);

    void deleteDrive(Drive drive);

    public List<Drive> getAllDrives();


    void deleteAllDrives();
  }
