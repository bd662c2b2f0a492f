{"version": 1, "lastModified": "2026-12-01"}
